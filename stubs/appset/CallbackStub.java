// Stand-in for the app-set callback binder: the service's answer (status code 0 and the id, or an error code) completes the caller's task.
package appset;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import exceptions.ApiException;

import task.ResponseCallback;

public class CallbackStub extends android.os.Binder implements IInterface {
    public static final String DESCRIPTOR = "appset.IAppSetIdCallback";
    private final ResponseCallback callback;

    public CallbackStub(ResponseCallback callback) {
        this.callback = callback;
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        data.enforceInterface(DESCRIPTOR);
        int status = data.readInt();
        String id = data.readString();
        if (status == 0) {
            callback.setResult(id);
        } else {
            callback.setException(new ApiException(status));
        }
        return true;
    }
}
