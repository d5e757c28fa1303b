// Collapsible-banner extras under a written name: collapsibleParams builds the extras, timeoutSetting a Google Mobile Ads request builder carrying them.
package adextras;

import adsettings.TimeoutSetting;

import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;

public final class AdExtrasFactory {
    public static Bundle collapsibleParams(String key, String value) {
        Bundle extras = new Bundle();
        extras.putString(key, value);
        return extras;
    }

    public static TimeoutSetting timeoutSetting(Bundle extras) {
        return (TimeoutSetting) new TimeoutSetting(22).addNetworkExtrasBundle(AdMobAdapter.class, extras);
    }
}
