// Collapsible-banner extras under a written name: o builds the extras, m a Google Mobile Ads request builder carrying them.
package P5;

import A5.r0_2;

import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;

public final class c_2 {
    public static Bundle o(String key, String value) {
        Bundle extras = new Bundle();
        extras.putString(key, value);
        return extras;
    }

    public static r0_2 m(Bundle extras) {
        return (r0_2) new r0_2(22).addNetworkExtrasBundle(AdMobAdapter.class, extras);
    }
}
