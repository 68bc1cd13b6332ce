/*
 * A no-argument function whose behaviour is fixed by the kind given at construction. Kind 1 acts
 * as a guard that fails with an IllegalStateException naming a missing ImageLoader.
 */
package app.draggable;

public final class ConstantCallable<T> implements kotlin.jvm.functions.Function0<T> {
    public final int kind;

    public ConstantCallable(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final T invoke() {
        // Every kind returns Unit except kind 1, which always throws.
        switch (this.kind) {
            case 0:
                return (T) kotlin.Unit.INSTANCE;
            case 1:
                throw new IllegalStateException("ImageLoader must be provided");
            case 2:
                return (T) kotlin.Unit.INSTANCE;
            // Reached for every kind other than 0, 1 and 2, negatives included.
            default:
                return (T) kotlin.Unit.INSTANCE;
        }
    }
}
