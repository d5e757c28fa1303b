// Alias of the Google Mobile Ads AdRequest.Builder under a written name; the kind is always 22.
package adsettings;

import com.google.android.gms.ads.AdRequest;

public class TimeoutSetting extends AdRequest.Builder {
    public TimeoutSetting(int kind) {
        super();
    }
}
