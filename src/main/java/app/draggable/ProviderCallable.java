/*
 * Produces a value from source, cast according to kind. Kinds 0, 1, 3 and 5 read or wrap the
 * source, kind 2 chooses a page, kind 4 builds a kotlin.Unit descriptor, kind 6 flips a boolean,
 * and any other kind sends a back event.
 */
package app.draggable;

import app.editor.presenter.EditEvent;
import app.editor.presenter.EditPhotoState;

import C.A0_2;
import C.m0_2;

public final class ProviderCallable implements Md.a_2 {
    public final int kind;
    public final Object source;

    public ProviderCallable(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return (m0_2.a_2) tf.p_2.b(((tf.e_2) this.source).l());
            case 1:
                return ((K.c0_2) this.source).q.b();
            case 2:
                M.Q_2 pager = (M.Q_2) this.source;
                if (pager.k.a()) {
                    k0.i1_2 settled = pager.s;
                    // A t() other than -1 is used directly and skips the offset test.
                    if (settled.t() != -1) {
                        return pager.j(settled.t());
                    }
                    // The threshold is min(q1(V_2.a), o()/2) divided by o(). With o() 1000 and q1
                    // 300 it is 0.3, so an |l()| of 0.4 picks e + 1 when F_3 is true and e
                    // otherwise, while anything below 0.3 falls back to k().
                    return pager.j((Math.abs(pager.l()) >= Math.abs(Math.min(pager.q.q1(M.V_2.a), pager.o() / 2.0f) / pager.o())) ? ((Boolean) pager.F_3.getValue()).booleanValue() ? pager.e + 1 : pager.e : pager.k());
                }
                return pager.j(pager.k());
            case 3:
                return new Q.W0_2((A0_2) this.source);
            case 4:
                Sf.r0_2 serializer = (Sf.r0_2) this.source;
                Object descriptor = Qf.i_2.c("kotlin.Unit", Qf.k_2.d_2.a, new Qf.e_2[0], new G4.E_2(serializer, 5));
                return descriptor;
            case 5:
                return (Y4.a_2) ((U4.o_2) this.source).a.e.getValue();
            case 6:
                f0.a_2 toggle = (f0.a_2) this.source;
                // Each call inverts the boolean held in toggle.k.
                toggle.k.setValue(Boolean.valueOf(!((Boolean) toggle.k.getValue()).booleanValue()));
                return xd.F_2.a;
            // Sends PopBackStackEvent through the state's event sink.
            default:
                ((EditPhotoState) this.source).eventSink.invoke(EditEvent.PopBackStackEvent.INSTANCE);
                return xd.F_2.a;
        }
    }
}
