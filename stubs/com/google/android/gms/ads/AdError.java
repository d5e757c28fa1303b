// Stand-in for the Google Mobile Ads SDK (not served): the error a full-screen ad reports.
package com.google.android.gms.ads;

public class AdError {
}
