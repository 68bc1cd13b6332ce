/*
 * Composes a form block of two text fields side by side, followed by a labelled checkbox that
 * appears only in some cases, all driven by the three state holders passed in. The column node is
 * set up first and the row node inside it second. Each is set up by giving the composer its
 * measure policy, locals, key hash and materialized modifier, in that order. The field showing
 * second sends its edits through ActionHandler variant 0, and the field showing third sends its
 * edits through ThirdValueHandler. Both handlers are built from the same config and the same three
 * states. The checkbox flips first, which is the flag ActionHandler reads before it rewrites the
 * other field.
 */
package app.compressor.ui

import E0.L0_2

import G.r0_2
import G.v0_2

import components.Checkboxes
import components.TextFields

import g0.L3_2
import g0.M3_2
import g0.m0_2
import g0.n0_2

import k0.p0_2

import toggles.StateToggle

/**
 * Invoked with a composer and a changed-bits value. first holds the lock flag shown in the
 * checkbox, and second and third hold the two text values.
 */
public class ActionBar(
    public val config: ResizeConfig,
    public val first: p0_2<Boolean>,
    public val second: p0_2<String>,
    public val third: p0_2<String>
) : (k0.k_2, Int) -> Unit {
    override fun invoke(composer: k0.k_2, changed: Int) {
        // When composer.q returns false, the whole layout is skipped and only composer.I runs.
        if (composer.q(changed and 1, (changed and 3) != 2)) {
            val modifier = w0.i_2.a_2.b

            // Column
            val columnModifier = androidx.compose.foundation.layout.e_2.l(modifier, 0.0f, 5f, 0.0f, 0.0f, 13)
            val columnPolicy = G.r_2.a(G.b_2.c, w0.c_2.a_2.m, composer, 0)
            val columnKeyHash = composer.m().hashCode()
            val columnLocals = composer.o()
            val columnMaterialized = w0.h_2.c(composer, columnModifier)
            val createNode = X0.g_2.a_2.b_5
            if (composer.j() == null) {
                Gf.c_2.i()
            }
            composer.H()
            if (composer.f()) {
                composer.t(createNode)
            } else {
                composer.p()
            }
            val setMeasurePolicy = X0.g_2.a_2.f
            Id.a_2.i(setMeasurePolicy, columnPolicy, composer)
            val setLocals = X0.g_2.a_2.e_4
            Id.a_2.i(setLocals, columnLocals, composer)
            val setKeyHash = X0.g_2.a_2.g
            // The key hash is written through D3.a_2.h only when composer.f() is true or the value
            // read from composer.B() differs from it, so an unchanged hash is not written again.
            if (composer.f() || composer.B() != columnKeyHash) {
                D3.a_2.h(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = X0.g_2.a_2.d_4
            Id.a_2.i(setModifier, columnMaterialized, composer)

            // Row
            val rowPolicy = r0_2.a(G.b_2.a, w0.c_2.a_2.j, composer, 0)
            val rowKeyHash = composer.m().hashCode()
            val rowLocals = composer.o()
            val rowMaterialized = w0.h_2.c(composer, modifier)
            // The row repeats the column's node setup with its own policy, locals and modifier. It
            // reuses the same createNode and setter references.
            if (composer.j() == null) {
                Gf.c_2.i()
            }
            composer.H()
            if (composer.f()) {
                composer.t(createNode)
            } else {
                composer.p()
            }
            Id.a_2.i(setMeasurePolicy, rowPolicy, composer)
            Id.a_2.i(setLocals, rowLocals, composer)
            if (composer.f() || composer.B() != rowKeyHash) {
                D3.a_2.h(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            Id.a_2.i(setModifier, rowMaterialized, composer)

            val rowScope = v0_2.a
            val secondValue = second.value
            // This uses non-short-circuit or, so all four composer.O calls run on every pass. A
            // new handler is built when any of them returns true or when the slot read back is the
            // empty sentinel.
            val secondHandlerChanged =
                composer.O(config) or composer.O(first) or composer.O(second) or composer.O(third)
            var secondHandler = composer.B()
            val empty = k0.k_2.a_2.a
            if (secondHandlerChanged || secondHandler === empty) {
                // Parameters map as state=first, first=second and second=third. An edit here
                // writes second, and when config.ratio is set and first is true, it also
                // overwrites third with the scaled number.
                val handler = ActionHandler(config, first, second, third, 0)
                composer.r(handler)
                secondHandler = handler
            }
            val colors = n0_2.a_5
            TextFields.textField(
                secondValue, secondHandler as (String) -> Unit, rowScope.a(modifier, 1.0f, true),
                L0_2.j(composer, 2131952339), null, false, null, false,
                (composer.l(colors) as m0_2).r, 0L, composer, 0, 752
            )
            S6.d_2.a(composer, androidx.compose.foundation.layout.f_2.o(modifier, 10f))

            val thirdValue = third.value
            // This checks the same four inputs as the first field, so both handlers are rebuilt
            // together whenever any input changes.
            val thirdHandlerChanged =
                composer.O(config) or composer.O(first) or composer.O(second) or composer.O(third)
            var thirdHandler = composer.B()
            if (thirdHandlerChanged || thirdHandler === empty) {
                thirdHandler = ThirdValueHandler(config, first, second, third)
                composer.r(thirdHandler)
            }
            TextFields.textField(
                thirdValue, thirdHandler as (String) -> Unit, rowScope.a(modifier, 1.0f, true),
                L0_2.j(composer, 2131951842), null, false, null, false,
                (composer.l(colors) as m0_2).r, 0L, composer, 0, 752
            )
            composer.u()

            S6.d_2.a(composer, androidx.compose.foundation.layout.f_2.d(modifier, 19f))
            // The checkbox is shown only when config.ratio is non-null, which is also the
            // condition ActionHandler needs before it rescales. Each branch passes its own key to
            // composer.P, and composer.J follows both.
            if (config.ratio != null) {
                composer.P(-347218082)
                val locked = first.value
                val label = L0_2.j(composer, 2131951693)
                val lockChanged = composer.O(first)
                var onToggle = composer.B()
                // The toggle depends only on first, so only that input is checked before it is
                // rebuilt.
                if (lockChanged || onToggle === empty) {
                    onToggle = StateToggle(first, 1)
                    composer.r(onToggle)
                }
                Checkboxes.labeledCheckbox(
                    null, locked, label, onToggle as () -> Any?,
                    i1.O_2.a(
                        (composer.l(M3_2.a_5) as L3_2).n, (composer.l(colors) as m0_2).q,
                        0L, null, null, 0L, 0L, null, null, 16777214
                    ),
                    null, composer, 0, 33
                )
            } else {
                composer.P(-352031607)
            }
            composer.J()
            composer.u()
        } else {
            composer.I()
        }
    }
}
