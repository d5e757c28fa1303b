// Stand-in for an inlined Google Mobile Ads SDK internal (not served): flag setup and the background-load flag key.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class i7_2 {
    public static final f7_2 K9 = new f7_2();

    /** The stand-in's flags need no setup. */
    public static void a(Context context) {
    }
}
