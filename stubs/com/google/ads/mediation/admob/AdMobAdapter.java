// Stand-in for the Google Mobile Ads SDK (not served): the key under which collapsible-banner extras travel.
package com.google.ads.mediation.admob;

import com.google.ads.mediation.AbstractAdViewAdapter;

public final class AdMobAdapter extends AbstractAdViewAdapter {
}
