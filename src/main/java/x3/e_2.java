package x3;

/** Told when an app-open ad has been shown and closed, or could not be shown. */
public interface e_2 {
    void onShowAdComplete();
}
