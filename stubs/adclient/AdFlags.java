// Stand-in for an inlined Google Mobile Ads SDK internal (not served): the SDK's flag values; the background-load flag is off.
package adclient;

import com.google.android.gms.internal.ads.f7_2;
import com.google.android.gms.internal.ads.i7_2;

import java.util.Collections;
import java.util.Map;

public final class AdFlags {
    public static final AdFlags INSTANCE = new AdFlags();

    public final Map<f7_2, Boolean> values = Collections.singletonMap(i7_2.K9, Boolean.FALSE);
}
