// Stand-in for an inlined Google Mobile Ads SDK internal (not served): the call that creates a native-ad loader builder.
package f2;

import android.content.Context;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.internal.ads.oa;

public final class j {
    private final String adUnitId;

    public j(n_2 clients, Context context, String adUnitId, oa adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public Object d(Context context, boolean remote) {
        return new F_2(new AdLoader.Builder(context, adUnitId));
    }
}
