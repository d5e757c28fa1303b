// Stand-in for a Mobile Ads internal holder (not served) of the ad listener that callbacks notify.
package adsupport;

import com.google.android.gms.internal.ads.Ie;

public class Helper {
    public Ie adListener;
}
