package app.draggable;

/**
 * Always returns Unit and has no side effects.
 */
public final class UnitCallable implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
