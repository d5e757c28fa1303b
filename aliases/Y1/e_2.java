// Alias of the Google Mobile Ads AdSize under a written name: a is the adaptive banner size.
package Y1;

import android.content.Context;

import com.google.android.gms.ads.AdSize;

public class e_2 extends AdSize {
    public e_2(int width, int height) {
        super(width, height);
    }

    public static e_2 a(Context context, int width) {
        AdSize size = getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, width);
        return new e_2(size.getWidth(), size.getHeight());
    }
}
