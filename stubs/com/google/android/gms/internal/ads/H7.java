// Stand-in for an inlined Google Mobile Ads SDK internal (not served): two SDK flags; both are off, so the ad loads take their direct path.
package com.google.android.gms.internal.ads;

public final class H7 {
    public static final H7 c = new H7();
    public static final H7 d = new H7();

    public Object s() {
        return Boolean.FALSE;
    }
}
