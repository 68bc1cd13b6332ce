/*
 * Lays out the body of the intro card: a full-width container with arrangement G.b_2.h whose
 * content is the shared IntroComposables.homeActionsRow lambda, or a composer.I() skip when
 * composer.q declines the call.
 */
package intro

class IntroCardContent : (Any?, Any?, Any?) -> Any? {

    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?): Any? {
        val CardContentProvider = obj as G.u_2
        val composer = obj2 as k0.k_2
        val changed = obj3 as Int
        if (composer.q(changed and 1, (changed and 0x11) != 16)) {
            val arrangement = G.b_2.h
            // The modifier is w0.i_2.a_2.b, adjusted through e_2.j and then through f_2.c with
            // fraction 1.0f, before it is handed to G.I_2.b.
            G.I_2.b(androidx.compose.foundation.layout.f_2.c(androidx.compose.foundation.layout.e_2.j(w0.i_2.a_2.b, 0.0f,
                    15, 1), 1.0f), arrangement, null, null, 0, 0, IntroComposables.homeActionsRow, composer, 1572918, 60)
        } else {
            composer.I()
        }
        return Unit
    }
}
