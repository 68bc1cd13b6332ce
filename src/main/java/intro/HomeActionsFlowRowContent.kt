/*
 * Emits the content of a flow row with one laid-out entry for each item in
 * IntroSecondUiKt.options. Each entry opens a layout node, sets the node's measure policy, local
 * map, composite key hash and modifier, and then draws three children: an ActionIcon for the
 * item's icon and color, a spacer, and the item's label text. The node is closed at the end of
 * each loop pass, so every option yields exactly one node.
 */
package intro

import E0.L0_2
import E0.d0_2

import G.P_2

import g0.E3_2
import g0.L3_2
import g0.M3_2
import g0.m0_2
import g0.n0_2

import i1.O_2

import k0.F0_2

class HomeActionsFlowRowContent : (Any?, Any?, Any?) -> Any? {

    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?): Any? {
        val FlowRow = obj as P_2
        val composer = obj2 as k0.k_2
        val changed = obj3 as Int
        // The body runs only when composer.q accepts the low changed bits; otherwise composer.I()
        // is called and nothing is emitted.
        if (composer.q(changed and 1, (changed and 0x11) != 16)) {
            val options = IntroSecondUiKt.options
            val size = options.size
            for (index in 0 until size) {
                val homeAction = options[index]
                val alignment = w0.c_2.a_2.n
                val modifier = w0.i_2.a_2.b
                // Every entry gets the same measure policy, built from arrangement G.b_2.c and the
                // alignment above, with flag value 48.
                val measurePolicy = G.r_2.a(G.b_2.c, alignment, composer, 48)
                val compositeKeyHash = composer.m().hashCode()
                val localMap: F0_2 = composer.o()
                val materialized = w0.h_2.c(composer, modifier)
                val constructor = X0.g_2.a_2.b_5
                // A null composer.j() ends composition with a NullPointerException before any node
                // is opened.
                if (composer.j() == null) {
                    Gf.c_2.i()
                    throw NullPointerException()
                }
                composer.H()
                // Depending on composer.f(), the node is either built from constructor via t or
                // taken over via p.
                if (composer.f()) {
                    composer.t(constructor)
                } else {
                    composer.p()
                }
                Id.a_2.i(X0.g_2.a_2.f, measurePolicy, composer)
                Id.a_2.i(X0.g_2.a_2.e_4, localMap, composer)
                val setCompositeKeyHash = X0.g_2.a_2.g
                // The hash setter runs only when composer.f() is true or when the remembered value
                // B() differs from the current hash, so an unchanged hash is not written again.
                if (composer.f() || composer.B() != compositeKeyHash) {
                    D3.a_2.h(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                Id.a_2.i(X0.g_2.a_2.d_4, materialized, composer)
                val background = d0_2.e
                val color = homeAction.color
                // The icon id is resolved into a painter-like value through d1.b_2.a, and the
                // option's own color is passed with the shared background d0_2.e.
                IntroSecondUiKt.ActionIcon(null, null, d1.b_2.a(composer, homeAction.iconId), background, color, 0L, composer, 3072)
                // The spacer reuses the base modifier, reshaped through f_2.d with 7.
                S6.d_2.a(composer, androidx.compose.foundation.layout.f_2.d(modifier, 7))
                val label = L0_2.j(composer, homeAction.labelId)
                val style: O_2 = (composer.l(M3_2.a_5) as L3_2).h
                // The label uses the color taken from the n0_2.a_5 local and the text style taken
                // from M3_2.a_5.
                E3_2.b(label, null, (composer.l(n0_2.a_5) as m0_2).q, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0,
                        null, style, composer, 0, 3120, 55290)
                // Closes the node opened by composer.H() at the start of this pass.
                composer.u()
            }
        } else {
            composer.I()
        }
        return Unit
    }
}
