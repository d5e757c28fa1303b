// Stand-in for a callback-to-future completer (an inlined library internal): its tag, future and cancellation hook, and whether it was settled.
package x;

public final class h_2 {
    public Object a;
    public j b;
    public Object c;
    public boolean d;
}
