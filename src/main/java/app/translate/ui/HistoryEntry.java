/*
 * Holds one history row as unchangeable strings, with its fields in the same order as the table's
 * columns.
 */
package app.translate.ui;

/**
 * One saved translation, a row of the history table "translator".
 */
public final class HistoryEntry {
    /**
     * The row id is kept as text, though the table declares it INTEGER.
     */
    public final String id;
    public final String sourceText;
    public final String translatedText;
    public final String sourceLanguage;
    public final String targetLanguage;
    public final String sourceLanguageCode;
    public final String targetLanguageCode;
    /**
     * The date is whatever text the caller saved; no format is enforced.
     */
    public final String date;

    public HistoryEntry(String id, String sourceText, String translatedText, String sourceLanguage,
                        String targetLanguage, String sourceLanguageCode, String targetLanguageCode, String date) {
        this.id = id;
        this.sourceText = sourceText;
        this.translatedText = translatedText;
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
        this.sourceLanguageCode = sourceLanguageCode;
        this.targetLanguageCode = targetLanguageCode;
        this.date = date;
    }
}
