package app.translate.ui;

/** Told when an app-open ad has been shown and closed, or could not be shown. */
public interface OnShowAdCompleteListener {
    void onShowAdComplete();
}
