package app.translate.ui;

/** The screen that handles clicks on the rows of the history list. */
public interface HistoryItemClickListener {
}
