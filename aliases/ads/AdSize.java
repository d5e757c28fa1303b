// Alias of the Google Mobile Ads AdSize under a written name: forWidth is the adaptive banner size.
package ads;

import android.content.Context;

public class AdSize extends com.google.android.gms.ads.AdSize {
    public AdSize(int width, int height) {
        super(width, height);
    }

    public static AdSize forWidth(Context context, int width) {
        com.google.android.gms.ads.AdSize size = getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, width);
        return new AdSize(size.getWidth(), size.getHeight());
    }
}
