// Stand-in for an inlined Google Mobile Ads SDK internal (not served): a native-ad loader: a is its context, b the client that sends its requests.
package Y1;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.AdRequest;

public final class c_2 {
    public final Context a;
    public final Client b;

    public c_2(Context context, Client client) {
        a = context;
        b = client;
    }

    public interface Client {
        void U2(AdRequest request) throws RemoteException;
    }
}
