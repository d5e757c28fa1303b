// Stand-in for an inlined Google Mobile Ads SDK internal (not served): the remote end of a mediation listener: c reports closed, p opened.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class wa {
    public void c() throws RemoteException {
    }

    public void p() throws RemoteException {
    }
}
