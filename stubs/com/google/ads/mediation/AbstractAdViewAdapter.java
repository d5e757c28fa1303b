// Stand-in for the Google Mobile Ads SDK (not served): the mediation adapter base, named by a listener no code builds.
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
