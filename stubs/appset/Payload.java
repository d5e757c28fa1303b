// Stand-in for the app-set request parameters: the calling package, written into the request parcel.
package appset;

import android.os.Parcel;

public class Payload {
    public final String packageName;

    public Payload(String packageName) {
        this.packageName = packageName;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(packageName);
    }
}
