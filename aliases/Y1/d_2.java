// Alias of the Google Mobile Ads AdRequest under a written name; a is the request itself.
package Y1;

import com.google.android.gms.ads.AdRequest;

public class d_2 extends AdRequest {
    public final AdRequest a = this;

    public d_2(AdRequest.Builder builder) {
        super(builder);
    }
}
