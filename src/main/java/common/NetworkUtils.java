/*
 * Reports whether the active network is connected, using the ConnectivityManager's active
 * NetworkInfo.
 */
package common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Whether a network connection is up, checked before each translation. */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // Returns false when there is no manager, no active network, or the network is still
        // connecting.
        return info != null && info.isConnected();
    }
}
