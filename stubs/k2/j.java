// Stand-in for an inlined Google Mobile Ads SDK internal (not served): the mediation interstitial listener.
package k2;

public interface j {
}
