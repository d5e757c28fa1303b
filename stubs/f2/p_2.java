// Stand-in for an inlined Google Mobile Ads SDK internal (not served): the registry that holds the client factory.
package f2;

public final class p_2 {
    public static final p_2 f = new p_2();

    public final n_2 b = new n_2();
}
