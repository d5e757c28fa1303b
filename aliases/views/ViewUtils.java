// Alias of androidx.core's ViewCompat statics under the written name: its per-view map and the horizontal offset.
package views;

import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

public final class ViewUtils {
    public static final WeakHashMap<View, Object> viewRegistry = new WeakHashMap<>();

    public static void offsetHorizontally(View view, int offset) {
        ViewCompat.offsetLeftAndRight(view, offset);
    }
}
