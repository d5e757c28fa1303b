// Stand-in for the UMP SDK's ConsentDebugSettings builder as inlined (not served).
package com.google.android.gms.internal.measurement;

import android.app.Activity;

import com.google.android.ump.ConsentDebugSettings;

import java.util.ArrayList;

public final class H1_2 {
    private final Activity activity;
    public final ArrayList<String> x = new ArrayList<>();

    public H1_2(Activity activity, int kind) {
        this.activity = activity;
    }

    public ConsentDebugSettings n() {
        ConsentDebugSettings.Builder builder = new ConsentDebugSettings.Builder(activity);
        for (String hashedId : x) {
            builder.addTestDeviceHashedId(hashedId);
        }
        return builder.build();
    }
}
