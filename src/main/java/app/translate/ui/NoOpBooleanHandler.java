package app.translate.ui;

public final class NoOpBooleanHandler extends s6.h_2 implements r6.l_2 {
    public static final NoOpBooleanHandler INSTANCE = new NoOpBooleanHandler(1);

    public NoOpBooleanHandler(int arity) {
        super(arity);
    }

    /**
     * Unboxing throws on a null or non-Boolean argument, and the value is then ignored.
     */
    @Override
    public final Object i(Object obj) {
        ((Boolean) obj).booleanValue();
        return g6.h_2.a;
    }
}
