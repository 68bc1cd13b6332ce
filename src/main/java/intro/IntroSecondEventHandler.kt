/*
 * Runs one of two unrelated actions chosen by variant. In variant 0, owner is the Activity and
 * payload is the IntroSecondPresenter, and the Continue event marks the intro as completed. Every
 * other variant treats the argument as a placement scope and places the items in the payload list.
 */
package intro

import android.app.Activity

import androidx.compose.ui.layout.v_2

import k0.p0_2

import kotlinx.coroutines.launch

class IntroSecondEventHandler(
    val variant: Int,
    val owner: Any?,
    val payload: Any?
) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        when (variant) {
            0 -> {
                val event = obj as IntroSecondEvent
                return when (event) {
                    IntroSecondEvent.Continue -> {
                        val activity = owner as Activity
                        // A finishing activity gets neither the completion write nor the follow-up
                        // call.
                        if (!activity.isFinishing) {
                            val introSecondPresenter = payload as IntroSecondPresenter
                            // completeIntro runs in a coroutine launched on appScope, so the call
                            // below does not wait for it to finish.
                            introSecondPresenter.appScope.launch {
                                introSecondPresenter.settingsRepository.completeIntro()
                            }
                            com.zipoapps.premiumhelper.b_2.a_2.a().i(activity, 2)
                        }
                        Unit
                    }
                }
            }
            else -> {
                val placementScope = obj as v_2.a_2
                val placeItems = M.F_2(payload as ArrayList<*>, 0)
                // The flag b is true only while placeItems runs and is reset right after.
                placementScope.b = true
                placeItems.invoke(placementScope)
                placementScope.b = false
                (owner as p0_2).value
                return Unit
            }
        }
    }
}
