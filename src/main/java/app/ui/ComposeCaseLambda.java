/*
 * Serves four behaviours chosen by kind. Kinds 0 to 2 treat the arguments as a composer and an
 * Integer; any other kind treats them as an R0.y_2 and a D0.e_2. The single captured object is
 * cast to a different type for each kind (Long, Language, s0.d_2 or Md.p_2). The kind given to the
 * constructor must therefore match what was captured, or the cast throws ClassCastException.
 */
package app.ui;

import app.convert.Language;
import app.text.LanguageText;
import g0.E3_2;
import g0.L3_2;
import g0.M3_2;

public final class ComposeCaseLambda implements Md.p_2 {
    public final Object captured;
    public final int kind;

    public ComposeCaseLambda(Object obj, int i) {
        this.kind = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                k0.k_2 composer = (k0.k_2) obj;
                int intValue = ((Integer) obj2).intValue();
                // Both arguments to q come from the Integer's low bits: 3 gives (1, true) and 2
                // gives (0, false). When q returns false, the body is replaced by a call to I.
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    Long value = (Long) this.captured;
                    // A null Long still calls P, with a different key, so both branches call P
                    // once before the J that follows the if/else.
                    if (value != null) {
                        composer.P(717658657);
                        boolean changed = composer.O(value);
                        Object remembered = composer.B();
                        // A new ViewFactory is built and handed to r only when O reports a change
                        // for the value or B returns the sentinel k0.k_2.a_2.a. Otherwise the
                        // object B returned is used.
                        if (changed || remembered == k0.k_2.a_2.a) {
                            remembered = new ViewFactory(value, 0);
                            composer.r(remembered);
                        }
                        // The color argument comes from E0.d0_2.c with 0.69f and the C field of
                        // the g0.m0_2 read through l. The style is the k field of the L3_2 read
                        // the same way.
                        LabelText.renderLabel(D0.a_2.n((Md.a_2) remembered, composer), E0.d0_2.c(0.69f, ((g0.m0_2) composer.l(g0.n0_2.a_5)).C), E0.d0_2.e, ((L3_2) composer.l(M3_2.a_5)).k, composer, 384, 0);
                    } else {
                        composer.P(716456973);
                    }
                    composer.J();
                } else {
                    composer.I();
                }
                return xd.F_2.a;
            }
            case 1: {
                k0.k_2 composer = (k0.k_2) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    // Passes the display name of the captured Language to E3_2.b. Every other
                    // optional argument stays null or zero, and 131070 is the final int.
                    E3_2.b(LanguageText.displayName((Language) this.captured, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.I();
                }
                return xd.F_2.a;
            }
            case 2: {
                k0.k_2 composer = (k0.k_2) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    // The captured s0.d_2 is called with the same composer and an Integer of 0,
                    // not with the incoming value.
                    Integer num = 0;
                    ((s0.d_2) this.captured).invoke(composer, num);
                } else {
                    composer.I();
                }
                return xd.F_2.a;
            }
            default: {
                R0.y_2 scope = (R0.y_2) obj;
                D0.e_2 offset = (D0.e_2) obj2;
                Md.p_2 function2 = (Md.p_2) this.captured;
                // offset.a packs two floats into one long, and each half is read back with
                // Float.intBitsToFloat: the high 32 bits by shifting, the low 32 bits by masking.
                long packed = offset.a;
                float abs = Math.abs(Float.intBitsToFloat((int) (packed >> 32)));
                long bits = offset.a;
                // Magnitudes are compared, but signed values are sent. With high -80 and low 20,
                // 80 > 20, so only (TRUE, -80) is sent. With high 30 and low 50, 50 - 30 = 20 <=
                // 100, so (TRUE, 30) and then (FALSE, 50) are both sent. With high 10 and low 200,
                // 190 > 100, so only (FALSE, 200) is sent.
                if (abs > Math.abs(Float.intBitsToFloat((int) (bits & 4294967295L)))) {
                    function2.invoke(Boolean.TRUE, Float.valueOf(Float.intBitsToFloat((int) (bits >> 32))));
                } else if (Math.abs(Float.intBitsToFloat((int) (bits & 4294967295L))) - Math.abs(Float.intBitsToFloat((int) (bits >> 32))) <= 100.0f) {
                    function2.invoke(Boolean.TRUE, Float.valueOf(Float.intBitsToFloat((int) (bits >> 32))));
                    function2.invoke(Boolean.FALSE, Float.valueOf(Float.intBitsToFloat((int) (bits & 4294967295L))));
                } else {
                    function2.invoke(Boolean.FALSE, Float.valueOf(Float.intBitsToFloat((int) (bits & 4294967295L))));
                }
                return xd.F_2.a;
            }
        }
    }
}
