/*
 * Deletes one history row when the confirm dialog is accepted: it closes the dialog, restores both
 * ad containers, and looks up the entry at the stored position in the shared
 * TranslationState.historyEntries list. It then removes the matching _id row and calls
 * refreshList.
 */
package app.translate.ui;

import common.TranslationState;

import all.language.translator.hub.hungariantotatartranslator.TextHistoryListActivity;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.lifecycle.HistoryDatabase;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Click handler of the delete-item confirm dialog. Position captured at construction.
 */
public final class HistoryDeleteDialogListener implements DialogInterface.OnClickListener {
	public final TextHistoryListActivity activity;
	public final int position;

	public HistoryDeleteDialogListener(TextHistoryListActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		int position = this.position;
		TextHistoryListActivity activity = this.activity;
		dialog.cancel();
        View view = activity.topAdContainer;
		view.setVisibility(View.VISIBLE);
        View view2 = activity.adContainer;
		view2.setVisibility(View.VISIBLE);
        HistoryDatabase history = activity.historyDatabase;
		history.open();
		try {
			// The list is read at click time, so the position must still index the intended entry;
			// an out-of-range position or a null id throws and is not caught here.
			ArrayList arrayList = TranslationState.historyEntries;
			String string = ((HistoryEntry) arrayList.get(position)).id;
			Objects.requireNonNull(string);
			// Parsing to int keeps the where clause numeric, e.g. id "17" gives "_id=17"; a
			// non-numeric id throws NumberFormatException, which is printed, and no row is
			// deleted.
			int parseInt = Integer.parseInt(string);
            SQLiteDatabase database3 = activity.historyDatabase.database;
			database3.delete("translator", new StringBuilder().append("_id=").append(parseInt).toString(), null);
			activity.refreshList();
		} catch (NumberFormatException e) {
				e.printStackTrace();
			}

	}
}
