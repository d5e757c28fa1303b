// Alias of the Google Mobile Ads AdView under a written name: a destroy, b loadAd, c pause, d resume.
package Y1;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class h_2 extends AdView {
    public h_2(Context context) {
        super(context);
    }

    public final void a() {
        destroy();
    }

    public final void b(AdRequest request) {
        loadAd(request);
    }

    public final void c() {
        pause();
    }

    public final void d() {
        resume();
    }
}
