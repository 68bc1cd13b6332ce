/*
 * Serves two unrelated callbacks chosen by kind. Kind 0 treats target as a String and renders it
 * as text in a style built from composer.l(M3_2.a_5). Any other kind treats target as an s0.j and
 * routes an event object into it according to the event's runtime type. A target of the wrong type
 * for its kind fails with ClassCastException.
 */
package app.ui;

import g0.E3_2;
import g0.L3_2;
import g0.M3_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconLambda implements Function2 {
    public final int kind;
    public final Object target;

    public IconLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                k0.k_2 composer = (k0.k_2) a;
                int flags = (Integer) b;
                int requiredSkip = flags & 3;
                // composer.q gets bit 0 of flags and a boolean that is false only when the low two
                // bits equal 2. On false, only composer.I runs and no text is emitted.
                if (composer.q(flags & 1, requiredSkip != 2)) {
                    String text = (String) this.target;

                    long fontSize = 0L;
                    long letterSpacing = 0L;
                    m1.z_2 fontWeight = m1.z_2.p;
                    // The style starts from the .i field of the L3_2 read via composer.l and sets
                    // m1.z_2.p as the weight. The remaining slots are left at 0L or null.
                    i1.O_2 baseStyle = i1.O_2.a(((L3_2) composer.l(M3_2.a_5)).i, fontSize, letterSpacing, fontWeight, null, 0L, 0L, null, null, 16777211);

                    int lineBreak = 65534;
                    E3_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, baseStyle, composer, 0, 0, lineBreak);
                } else {
                    composer.I();
                }
                return Unit.INSTANCE;
            }
            default: {
                ((Integer) a).intValue();

                // The first argument must be an Integer but is otherwise unused. The event is
                // tested against three types with separate ifs, so an object matching more than
                // one type runs every matching branch.
                Object event = b;
                s0.j target = (s0.j) this.target;

                if ((event instanceof k0.g_2)) {
                    v.L_2<k0.g_2> compositionData = target.h;
                    // target.h is created through v.Y_2.a on the first k0.g_2 event and stored
                    // back, so later events add to that same object.
                    if (compositionData == null) {
                        compositionData = v.Y_2.a();
                        target.h = compositionData;
                    }
                    compositionData.j((k0.g_2) event);
                    target.f.b((k0.g_2) event);
                }

                if ((event instanceof k0.Y0_2)) {
                    target.e((k0.Y0_2) event);
                }

                if ((event instanceof k0.N0_2)) {
                    ((k0.N0_2) event).d();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
