// Stand-in for Firebase Analytics (not served): keeps the default event parameters for a test to read, sends nothing.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private Bundle defaultEventParameters;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setDefaultEventParameters(Bundle parameters) {
        defaultEventParameters = parameters;
    }

    /** The parameters last set, or null: what a test reads to see the app's event. */
    public Bundle getDefaultEventParameters() {
        return defaultEventParameters;
    }
}
