// Stand-in for an inlined Google Mobile Ads SDK internal (not served): the SDK's argument and thread checks.
package z2;

import android.os.Looper;

public final class D_2 {
    public static void j(String message, Object value) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static void d(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
