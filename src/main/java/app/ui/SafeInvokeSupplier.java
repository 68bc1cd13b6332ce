/*
 * Returns a value computed from one captured object, with kind deciding how that object is cast
 * and what is done with it: unboxing a Long, sending a RemoteAction's PendingIntent or counting
 * rows, among others. Every branch runs inside one try. Anything thrown, checked or unchecked,
 * leaves through sneakyThrow as the same Throwable.
 */
package app.ui;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.app.RemoteAction;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;

public final class SafeInvokeSupplier implements Md.a_2 {
    public final Object value;
    public final int kind;

    public SafeInvokeSupplier(Object obj, int i) {
        kind = i;
        value = obj;
    }

    @Override
    public final Object invoke() {
        try {
            switch (kind) {
                case 0:
                    // A null value makes longValue throw NullPointerException, which is rethrown
                    // as is; otherwise the same Long object is returned.
                    Long longValue = (Long) value;
                    longValue.longValue();
                    return longValue;
                case 1:
                    com.zipoapps.premiumhelper.b_2 premiumHelper = (com.zipoapps.premiumhelper.b_2) value;
                    return new pc.D_2(premiumHelper.a, premiumHelper.c);
                case 2:
                    // An empty list makes get(0) throw IndexOutOfBoundsException.
                    return ((Td.o_2) ((ArrayList) value).get(0)).a();
                case 3:
                    Sf.y0_2 source = (Sf.y0_2) value;
                    return Gf.c_2.h(source, (Qf.e_2[]) ((xd.j) source.j_3).getValue());
                case 4:
                    PendingIntent actionIntent = ((RemoteAction) value).getActionIntent();
                    // On API 34 and later the intent is sent with options from
                    // ActivityOptions.makeBasic passed through Gc.b_2.a, and a CanceledException
                    // is logged and not rethrown. Below 34, a CanceledException from send leaves
                    // through the outer catch.
                    if (Build.VERSION.SDK_INT >= 34) {
                        try {
                            actionIntent.send(Gc.b_2.a(ActivityOptions.makeBasic()).toBundle());
                        } catch (PendingIntent.CanceledException e) {
                            Log.e("TextClassification", "error sending pendingIntent: " + actionIntent + " error: " + e);
                        }
                    } else {
                        actionIntent.send();
                    }
                    return xd.F_2.a;
                case 5:
                    fa.m_2 holder = (fa.m_2) value;
                    O3.m_2 accessor = fa.l_2.a;
                    Object current = holder.e;
                    if (current != null) {
                        return ((Md.p_2) accessor.b).invoke(holder, current);
                    }
                    // Reached only when holder.e is null; a non-null value is passed with the
                    // holder to accessor.b.
                    throw new IllegalArgumentException("Value should be initialized");
                case 6:
                    P3.d_2 items = (P3.d_2) value;
                    // For 13 items, 13 / 6.0f is about 2.17 and ceil gives 3; 12 items give
                    // exactly 2.
                    if (items.c() == 0) {
                        return 0;
                    }
                    // rows of six items, rounded up
                    return (int) (float) Math.ceil(items.c() / 6.0f);
                default:
                    // A value that is not an Iterable throws ClassCastException; otherwise the
                    // result is whatever its iterator() returns.
                    return ((Iterable) value).iterator();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable is thrown unchanged and
        // the declared RuntimeException is never returned.
        throw (T) thrown;
    }
}
