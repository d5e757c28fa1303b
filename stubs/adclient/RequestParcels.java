// Stand-in for an inlined Google Mobile Ads SDK internal (not served): turns request data into the request a loader sends.
package adclient;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public final class RequestParcels {
    public static AdRequest from(Context context, RequestData data) {
        return new AdRequest.Builder().build();
    }
}
