// Stand-in for an inlined Google Mobile Ads SDK internal (not served): the data of a native-ad request.
package f2;

public final class y0_2 {
    public y0_2(x0_2 builder) {
    }
}
