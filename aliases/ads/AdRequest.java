// Alias of the Google Mobile Ads AdRequest under a written name.
package ads;

public class AdRequest extends com.google.android.gms.ads.AdRequest {
    public AdRequest(com.google.android.gms.ads.AdRequest.Builder builder) {
        super(builder);
    }
}
