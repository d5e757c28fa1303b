// Stand-in for an inlined Google Mobile Ads SDK internal (not served): the loader client used when building fails; it loads nothing.
package f2;

import com.google.android.gms.ads.AdRequest;

public final class I0_2 implements Y1.c_2.Client {
    public I0_2(J0_2 stub) {
    }

    @Override
    public void U2(AdRequest request) {
    }
}
