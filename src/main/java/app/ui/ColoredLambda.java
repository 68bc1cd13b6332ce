/*
 * Holds the arguments of one AlertDialogHost.AlertDialog call and replays them when invoked with a
 * composer first and an Integer second. The P.a_2 value and both longs are passed exactly as given
 * to the constructor.
 */
package app.ui;

public final class ColoredLambda implements Md.p_2 {
    public final s0.d_2 content;
    public final P.a_2 colors;
    public final boolean enabled;
    public final long endTime;
    public final int flags;
    public final Md.a_2 onClick;
    public final w0.i_2 modifier;
    public final long startTime;

    public ColoredLambda(w0.i_2 modifier, boolean z, P.a_2 shape, Md.a_2 function0, long start, long end, s0.d_2 composableLambda, int i) {
        this.modifier = modifier;
        this.enabled = z;
        // Filled from the constructor parameter named shape.
        this.colors = shape;
        this.onClick = function0;
        this.startTime = start;
        this.endTime = end;
        this.content = composableLambda;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k0.k_2 composer = (k0.k_2) obj;
        ((Integer) obj2).intValue();
        // Only the low bit changes: a flags value of 0 reaches Ge.x_2.s as 1.
        int s = Ge.x_2.s(this.flags | 1);
        AlertDialogHost.AlertDialog(this.modifier, this.enabled, this.colors, this.onClick, this.startTime, this.endTime, this.content, composer, s);
        return xd.F_2.a;
    }
}
