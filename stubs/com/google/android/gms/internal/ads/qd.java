// Stand-in for an inlined Google Mobile Ads SDK internal (not served): the SDK's background executor; here it runs each task at once on the calling thread.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class qd {
    public static final Executor b = Runnable::run;
}
