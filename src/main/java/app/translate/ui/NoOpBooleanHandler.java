/*
 * Kotlin function object that takes a Boolean and returns Unit without using the value. INSTANCE
 * is a shared instance with arity 1.
 */
package app.translate.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpBooleanHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public static final NoOpBooleanHandler INSTANCE = new NoOpBooleanHandler(1);

    public NoOpBooleanHandler(int arity) {
        super(arity);
    }

    @Override
    public final Unit invoke(Boolean obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }
}
