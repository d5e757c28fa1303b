// Stand-in for an inlined Google Mobile Ads SDK internal (not served): the factory of remote ad clients; the stand-in needs none.
package f2;

public final class n_2 {
}
