/*
 * Builds the state of the second intro screen during composition. It resolves the current Activity
 * from the context local, then remembers one IntroSecondEventHandler keyed on this presenter and
 * on that activity.
 */
package intro

import android.content.Context

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import kotlinx.coroutines.CoroutineScope

import settings.PresenterServices

class IntroSecondPresenter(
    val navigator: ga.e_2,
    val appScope: CoroutineScope,
    val settingsRepository: PresenterServices
) : ia.a_2<IntroSecondState> {

    override fun a(composer: k0.k_2, i: Int): IntroSecondState {
        composer.P(-465675203)
        val activity = B0.o_2.f(composer.l(AndroidCompositionLocals_androidKt.b_5) as Context)
        val activityChanged = composer.D(activity)
        // The cached handler is stale when the caller's bits mark this presenter as changed (for
        // example, i and 6 equal to 4), when composer.O(this) reports a change, or when the
        // activity changed.
        val changed = (((i and 0xe) xor 6) > 4 && composer.O(this) || (i and 6) == 4) or activityChanged
        var eventSink = composer.B()
        // The sentinel k0.k_2.a_2.a marks an empty slot. Keeping the stored handler keeps
        // eventSink's identity, so IntroSecondState stays equal across recompositions.
        if (changed || eventSink === k0.k_2.a_2.a) {
            eventSink = IntroSecondEventHandler(0, activity, this)
            composer.r(eventSink)
        }
        @Suppress("UNCHECKED_CAST")
        val introSecondState = IntroSecondState(eventSink as (IntroSecondEvent) -> Unit)
        // Closes the group opened by composer.P(-465675203); the two calls must stay paired.
        composer.J()
        return introSecondState
    }
}
