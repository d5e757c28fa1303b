// Stand-in for the Play services parcel helper that writes an interface's binder, or null.
package ipc;

import android.os.IInterface;
import android.os.Parcel;

public final class ParcelUtils {
    public static void writeBinder(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
