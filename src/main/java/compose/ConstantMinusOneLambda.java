/*
 * Unboxes its Integer argument, so null throws, and otherwise returns -1.
 */
package compose;

import J.D_2;
import J.W_2;

public final class ConstantMinusOneLambda implements Md.l_2 {
    @Override
    public final Object invoke(Object obj) {
        ((Integer) obj).intValue();
        D_2 layout = W_2.a;
        return Integer.valueOf(-1);
    }
}
