// Stand-in for an inlined Google Mobile Ads SDK internal (not served): turns request data into the request a loader sends.
package f2;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public final class X0_2 {
    public static AdRequest a(Context context, y0_2 data) {
        return new AdRequest.Builder().build();
    }
}
