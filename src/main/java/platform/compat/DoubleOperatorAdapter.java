/*
 * Adapts a DoubleTransformer to DoubleUnaryOperator: each call boxes the primitive argument,
 * invokes the transformer and unboxes its Number result.
 */
package platform.compat;

import java.util.function.DoubleUnaryOperator;

public final class DoubleOperatorAdapter implements DoubleUnaryOperator {
    public final DoubleTransformer function;

    public DoubleOperatorAdapter(DoubleTransformer function) {
        this.function = function;
    }

    @Override // java.util.function.DoubleUnaryOperator
    public final double applyAsDouble(double value) {
        // A null result fails with NullPointerException, and a non-Number result fails with
        // ClassCastException.
        return ((Number) this.function.invoke(Double.valueOf(value))).doubleValue();
    }
}
