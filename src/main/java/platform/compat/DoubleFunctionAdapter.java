/*
 * Lets a DoubleMapper be used where a DoubleUnaryOperator is expected, by boxing the input and
 * unboxing the result.
 */
package platform.compat;

import java.util.function.DoubleUnaryOperator;

public final class DoubleFunctionAdapter implements DoubleUnaryOperator {
    public final DoubleMapper function;

    public DoubleFunctionAdapter(DoubleMapper function) {
        this.function = function;
    }

    @Override // java.util.function.DoubleUnaryOperator
    public final double applyAsDouble(double value) {
        // The result must be a Number: a null throws NullPointerException and any other type
        // throws ClassCastException.
        return ((Number) this.function.invoke(Double.valueOf(value))).doubleValue();
    }
}
