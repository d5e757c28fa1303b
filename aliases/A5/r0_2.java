// Alias of the Google Mobile Ads AdRequest.Builder under a written name; the kind is always 22.
package A5;

import com.google.android.gms.ads.AdRequest;

public class r0_2 extends AdRequest.Builder {
    public r0_2(int kind) {
        super();
    }
}
