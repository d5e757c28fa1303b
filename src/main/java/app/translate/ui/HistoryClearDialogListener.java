/*
 * Confirming clears the history table through the activity's shared historyDatabase and then calls
 * refreshList on the activity; dismissing leaves the stored data untouched. The which argument is
 * never read, so only the mode given at construction picks the branch.
 */
package app.translate.ui;

import all.language.translator.hub.hungariantotatartranslator.TextHistoryListActivity;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.lifecycle.HistoryDatabase;

/**
 * Click handler of the clear-history dialog. mode 0 deletes every entry; other modes only close the dialog.
 * Every mode shows the ad containers again.
 */
public final class HistoryClearDialogListener implements DialogInterface.OnClickListener {
	private static final int POSITIVE = 0;
	private static final int NEGATIVE = 1;
	public final int mode;
	public final TextHistoryListActivity activity;

	public HistoryClearDialogListener(TextHistoryListActivity activity, int mode) {
		this.activity = activity;
		this.mode = mode;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (mode == POSITIVE) {
			TextHistoryListActivity activity = this.activity;
			dialog.cancel();
            View view = activity.topAdContainer;
			view.setVisibility(View.VISIBLE);
            View view2 = activity.adContainer;
			view2.setVisibility(View.VISIBLE);
            HistoryDatabase history = activity.historyDatabase;
			// history.open() is called before the table is read through historyDatabase.database.
			history.open();
            SQLiteDatabase database2 = activity.historyDatabase.database;
			// A null where clause matches every row, so all entries in the translator table go;
			// the delete runs before refreshList, and an exception from refreshList is only
			// printed, leaving the rows already deleted.
			database2.delete("translator", null, null);
			try {
                activity.refreshList();
			} catch (Exception e) {
					e.printStackTrace();
				}

		}
		else if (mode == NEGATIVE) {
			TextHistoryListActivity activity = this.activity;
            View view3 = activity.topAdContainer;
			view3.setVisibility(View.VISIBLE);
            View view4 = activity.adContainer;
			view4.setVisibility(View.VISIBLE);
			dialog.cancel();
		} else {
			// Modes other than 0 and 1 reach here and act exactly like mode 1.
			TextHistoryListActivity activity = this.activity;
            View view5 = activity.topAdContainer;
			view5.setVisibility(View.VISIBLE);
            View view6 = activity.adContainer;
			view6.setVisibility(View.VISIBLE);
			dialog.cancel();
		}
	}
}
