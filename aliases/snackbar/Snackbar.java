// Material's Snackbar under the written name, in both written forms (make/show and f/g); the length is LENGTH_SHORT.
package snackbar;

import android.view.View;

public final class Snackbar {
    private final com.google.android.material.snackbar.Snackbar snackbar;

    private Snackbar(View view, CharSequence text) {
        snackbar = com.google.android.material.snackbar.Snackbar.make(view, text, com.google.android.material.snackbar.Snackbar.LENGTH_SHORT);
    }

    public static Snackbar make(View view, CharSequence text) {
        return new Snackbar(view, text);
    }

    public static Snackbar f(View view, CharSequence text) {
        return new Snackbar(view, text);
    }

    public void show() {
        snackbar.show();
    }

    public void g() {
        snackbar.show();
    }
}
