// Stand-in for a Play services binder proxy: one-way calls to the remote binder under its interface descriptor.
package ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class Binder {
    public final String descriptor;
    private final IBinder remote;

    public Binder(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public void transact(Parcel data, int code) {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw e.rethrowAsRuntimeException();
        } finally {
            data.recycle();
        }
    }
}
