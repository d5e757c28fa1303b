// Material's Snackbar under the written name (f = make, g = show); the length is LENGTH_SHORT.
package z3;

import android.view.View;
import com.google.android.material.snackbar.Snackbar;

public final class i_2 {
    private final Snackbar snackbar;

    private i_2(View view, CharSequence text) {
        snackbar = Snackbar.make(view, text, Snackbar.LENGTH_SHORT);
    }

    public static i_2 f(View view, CharSequence text) {
        return new i_2(view, text);
    }

    public void g() {
        snackbar.show();
    }
}
