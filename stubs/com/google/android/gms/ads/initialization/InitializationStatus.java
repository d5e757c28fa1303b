// Stand-in for the Google Mobile Ads SDK (not served): the status handed to the initialisation listener.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
