// Stand-in for an inlined Google Mobile Ads SDK internal (not served): the SDK's log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class wd {
    private static final String TAG = "Ads";

    public static void b(String message) {
        Log.d(TAG, message);
    }

    public static void e(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void h(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void i(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
