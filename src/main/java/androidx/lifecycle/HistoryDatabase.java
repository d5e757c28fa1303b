/*
 * Stores saved translations in the SQLite file translator.db at schema version 1, through a
 * private SQLiteOpenHelper that creates the table the first time the file is opened. Callers need
 * not call open() first: insert() opens the writable database on every call and keeps the handle
 * in the public field.
 */
package androidx.lifecycle;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The translation history: table "translator" with one row per saved translation. open() opens
 * the database for writing into database.
 */
public final class HistoryDatabase {
    private final Helper helper;
    /**
     * Stays null until open() runs.
     */
    public SQLiteDatabase database;

    public HistoryDatabase(Context context) {
        this.helper = new Helper(context);
    }

    public final void open() {
        // The first call creates the file and runs onCreate; the call throws SQLiteException if
        // the database cannot be opened for writing.
        this.database = helper.getWritableDatabase();
    }

    /** Saves one translation; the columns are the fields of HistoryEntry, _id given by SQLite. */
    public final long insert(String sourceText, String translatedText, String sourceLanguage, String targetLanguage,
                             String sourceLanguageCode, String targetLanguageCode, String date) {
        open();
        ContentValues values = new ContentValues();
        values.put("sourceText", sourceText);
        values.put("translatedText", translatedText);
        values.put("sourceLanguage", sourceLanguage);
        values.put("targetLanguage", targetLanguage);
        values.put("sourceLanguageCode", sourceLanguageCode);
        values.put("targetLanguageCode", targetLanguageCode);
        values.put("date", date);
        // SQLiteDatabase.insert returns the new row id, or -1 if the row could not be written.
        return database.insert("translator", null, values);
    }

    private static final class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            // onUpgrade does nothing, so raising this version without code there leaves the
            // existing table as it is.
            super(context, "translator.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // AUTOINCREMENT keeps ids from being reused after rows are deleted.
            db.execSQL("CREATE TABLE translator (_id INTEGER PRIMARY KEY AUTOINCREMENT, sourceText TEXT,"
                    + " translatedText TEXT, sourceLanguage TEXT, targetLanguage TEXT, sourceLanguageCode TEXT,"
                    + " targetLanguageCode TEXT, date TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
