/*
 * Re-runs content.f with the key, parameters and change flags captured at construction, using the
 * composer passed to invoke. The second argument is only unboxed, and the function returns
 * xd.F_2.a.
 */
package compose;

import J.q_2;

public final class ComposableCallFunction implements Md.p_2 {
    public final q_2 content;
    public final int key;
    public final Object parameters;
    public final int changed;

    public ComposableCallFunction(q_2 content, int key, Object parameters, int changed) {
        this.content = content;
        this.key = key;
        this.parameters = parameters;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k0.k_2 composer = (k0.k_2) obj;
        ((Integer) obj2).intValue();
        // The change flags get their lowest bit set before IntUtils.s is applied; for example, a
        // captured 6 becomes 7.
        content.f(key, parameters, composer, Ge.IntUtils.s(changed | 1));
        return xd.F_2.a;
    }
}
