package androidx.fragment.app;

import android.app.Activity;

/** The back-press callback under the name the screens write. */
public class M_2 extends BackPressCallback {
    public M_2(Activity activity, int kind) {
        super(activity, kind);
    }
}
