// Alias of the Google Mobile Ads AdView under a written name.
package Y1;

import android.content.Context;

public class f_2 extends BannerAdView {
    public f_2(Context context) {
        super(context);
    }
}
