// Alias of the Google Mobile Ads AdView under a written name.
package Y1;

import android.content.Context;

public class BannerAdView extends ads.BannerAdView implements AdViewHandle {
    public BannerAdView(Context context) {
        super(context);
    }
}
