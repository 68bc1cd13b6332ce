package app.draggable;

/**
 * Always returns xd.F_2.a and has no side effects.
 */
public final class UnitCallable implements Md.a_2 {
    @Override
    public final Object invoke() {
        return xd.F_2.a;
    }
}
