// Stand-in for an inlined Google Mobile Ads SDK internal (not served): the task that creates a native-ad loader builder.
package adclient;

import android.content.Context;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.internal.ads.oa;

public final class AdLoaderBuilderTask {
    private final String adUnitId;

    public AdLoaderBuilderTask(ClientFactory clientFactory, Context context, String adUnitId, oa adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public Object create(Context context, boolean remote) {
        return new AdLoaderBuilder(new AdLoader.Builder(context, adUnitId));
    }
}
