// Alias of the Google Mobile Ads AdView under a written name.
package ads;

import android.content.Context;

public class BannerAdView extends Y1.h_2 implements AdViewHandle {
    public BannerAdView(Context context) {
        super(context);
    }
}
