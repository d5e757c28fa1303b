// Stand-in for an inlined Google Mobile Ads SDK internal (not served): the mediation adapter's interstitial listener; w is its remote end.
package com.google.android.gms.internal.ads;

public final class gs implements k2.j {
    public Object w;
}
