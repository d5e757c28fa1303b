// Stand-in for an inlined Google Mobile Ads SDK internal (not served): a native-ad loader: its context and the client that sends its requests.
package ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.AdRequest;

public final class AdLoader {
    public final Context context;
    public final Client loaderClient;

    public AdLoader(Context context, Client loaderClient) {
        this.context = context;
        this.loaderClient = loaderClient;
    }

    public interface Client {
        void loadAd(AdRequest request) throws RemoteException;
    }
}
