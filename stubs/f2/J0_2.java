// Stand-in for an inlined Google Mobile Ads SDK internal (not served): the empty remote end of the fallback loader.
package f2;

public final class J0_2 {
}
