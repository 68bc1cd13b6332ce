/*
 * Shows an alert dialog with a slider that starts at initialProgress. Content computes dirty bits
 * for scope and this, and composes the dialog only when composer.q allows it. It builds or reuses
 * the progress state, the interaction source and the dismiss action, then passes them, together
 * with colours and a text style, to SliderConfirmButton and SliderDialogBody. Both receive the
 * same progress object, so the confirm button reads the value the body changes. On either path, a
 * RestartContent holding this, changed and scope is then attached to the result of Z.
 */
package app.compressor.ui

import actions.ScopedAction
import components.Dialogs
import dialog.DialogContent
import dialog.DialogHost

import g0.E2_2
import g0.L3_2
import g0.M3_2
import g0.m0_2
import g0.n0_2

import restart.RestartContent

public class ProgressSliderContent(
    public val initialProgress: Float?,
) : DialogContent<SliderResult> {

    override fun Content(scope: DialogHost.Scope, composer: k0.k_2, changed: Int) {
        val restartComposer = composer.h(-336358495)
        // If changed has neither bit of 6 set, 4 is ORed in when composer.O(scope) is true and 2
        // otherwise. The same is done for this under mask 0x30, using 32 and 16. Example: changed
        // 0 with both O calls false gives a dirty value of 18.
        var dirty = if ((changed and 6) == 0) {
            (if (restartComposer.O(scope)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (restartComposer.O(this)) 32 else 16
        }
        // (dirty and 0x13) equals 18 only when bits 2 and 16 are set and bit 1 is clear, as in the
        // dirty 18 example. Only then is the second argument false.
        if (restartComposer.q(dirty and 1, (dirty and 0x13) != 18)) {
            val measurer = i1.L_2.a(restartComposer)
            val colors = n0_2.a_5
            val boxColor = (restartComposer.l(colors) as m0_2).a
            val textStyle = i1.O_2.a(
                (restartComposer.l(M3_2.a_5) as L3_2).k, (restartComposer.l(colors) as m0_2).b,
                0L, null, null, 0L, 0L, null, null, 16777214
            )
            val empty = k0.k_2.a_2.a

            // The progress state is created only on first composition. A null initialProgress
            // starts at 1%, and later recompositions keep the user's value.
            var rememberedProgress = restartComposer.B()
            if (rememberedProgress === empty) {
                val progressState = k0.v0_2(initialProgress ?: 0.01f)
                restartComposer.r(progressState)
                rememberedProgress = progressState
            }
            val progress = rememberedProgress as k0.m0_2

            var rememberedInteraction = restartComposer.B()
            // The interaction source uses the same sentinel test as the progress state, so it is
            // created once and then reused.
            if (rememberedInteraction === empty) {
                rememberedInteraction = E.j()
                restartComposer.r(rememberedInteraction)
            }
            val interactionSource = rememberedInteraction as E.i_2

            val sliderColors = E2_2.c(restartComposer)

            var onDismiss = restartComposer.B()
            // The dismiss action is built only once, from the first scope it sees. Unlike the
            // confirm button, it is never rebuilt when scope changes.
            if (onDismiss === empty) {
                onDismiss = ScopedAction(scope, 6)
                restartComposer.r(onDismiss)
            }

            Dialogs.alertDialog(
                onDismiss as () -> Any?,
                s0.e_2.b(-1203111216, SliderConfirmButton(scope, progress), restartComposer),
                null,
                null,
                null,
                SliderDialogSingletons.title,
                s0.e_2.b(
                    68835819,
                    SliderDialogBody(boxColor, interactionSource, sliderColors, measurer, textStyle, progress),
                    restartComposer
                ),
                restartComposer,
                1769526,
                28
            )
        } else {
            restartComposer.I()
        }
        // This runs after both branches, whether the body composed or composer.I ran.
        restartComposer.Z()?.d = RestartContent(this, changed, 4, scope)
    }
}
