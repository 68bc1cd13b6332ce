/*
 * Defers a CheckmarkBadgeKt.CheckmarkBadge call, replaying the stored modifier, boolean and long
 * with the composer taken from the first invoke argument. The flags value gets its low bit set, so
 * 2 reaches Ge.x_2.s as 3.
 */
package app.ui;

public final class FlagsLambda implements Md.p_2 {
    public final boolean enabled;
    public final int flags;
    public final long key;
    public final w0.i_2 state;

    public FlagsLambda(w0.i_2 modifier, boolean z, long j, int i) {
        this.state = modifier;
        this.enabled = z;
        this.key = j;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k0.k_2 composer = (k0.k_2) obj;
        ((Integer) obj2).intValue();
        int s = Ge.x_2.s(this.flags | 1);
        CheckmarkBadgeKt.CheckmarkBadge(this.state, this.enabled, this.key, composer, s);
        return xd.F_2.a;
    }
}
