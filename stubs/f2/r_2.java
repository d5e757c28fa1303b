// Stand-in for an inlined Google Mobile Ads SDK internal (not served): the SDK's flag values; the background-load flag is off.
package f2;

import com.google.android.gms.internal.ads.f7_2;

public final class r_2 {
    public static final r_2 d = new r_2();

    public final Flags c = new Flags();

    public static final class Flags {
        public Object a(f7_2 flag) {
            return Boolean.FALSE;
        }
    }
}
