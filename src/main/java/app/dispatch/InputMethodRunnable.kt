/*
 * Runs one deferred action chosen by mode, casting target to the type that action needs, so a
 * target of the wrong type throws ClassCastException. Modes 0 to 5 each hand the target to a
 * single call. Every other mode treats the target as a TextInputService. Its queued commands are
 * folded into at most one input restart and one keyboard show or hide, and the queue is then
 * emptied.
 */
package app.dispatch

import com.applovin.impl.f4_2
import com.applovin.impl.l5_2
import com.google.android.material.timepicker.f_2
import display.DelayedUpdate
import kotlin.jvm.internal.Ref
import rf.r_2
import textinput.TextInputService
import textinput.TextInputService.TextInputCommand
import yads.if__2
import yads.wz1

/**
 * Runnable that performs one of several actions selected by [mode].
 */
class InputMethodRunnable(
    val target: Any,
    val mode: Int,
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                if__2.a(target as r_2)
            }
            1 -> {
                wz1.a(target as wz1)
            }
            2 -> {
                (target as DelayedUpdate).perform()
            }
            3 -> {
                f4_2.a(target as f4_2)
            }
            4 -> {
                l5_2.e(target as l5_2)
            }
            5 -> {
                (target as f_2).h()
            }

            else -> {
                // Applies the queued text input commands in one pass
                val stylusHandwritingTrigger = target as TextInputService
                stylusHandwritingTrigger.frameCallback = null
                val view = stylusHandwritingTrigger.view
                val focused = view.isFocused
                val mutableVectorWithMutationTracking = stylusHandwritingTrigger.commandQueue
                // When this view lacks focus and another view in its window holds focus as a text
                // editor, the queued commands are dropped without being applied. This view then
                // neither restarts input nor toggles the keyboard over that editor.
                if (!focused) {
                    val inputView = view.rootView.findFocus()
                    if (inputView != null && inputView.onCheckIsTextEditor()) {
                        mutableVectorWithMutationTracking.clear()
                        return
                    }
                }
                // ts records whether input was started (true) or stopped (false), and os2 records
                // the keyboard visibility; null means no command touched it, so the later steps
                // skip that action.
                val ts = Ref.ObjectRef<Boolean?>()
                val os2 = Ref.ObjectRef<Boolean?>()
                val contentArray = mutableVectorWithMutationTracking.content
                val contentSize = mutableVectorWithMutationTracking.size
                var i = 0
                while (i < contentSize) {
                    val command = contentArray[i] as TextInputCommand
                    when (command) {
                    TextInputCommand.StartInput -> {
                            ts.element = true
                            os2.element = true
                        }
                    TextInputCommand.StopInput -> {
                            ts.element = false
                            os2.element = false
                        }
                    // Show or hide counts only while input is not stopped: [StopInput,
                    // ShowKeyboard] leaves os2 false, while [StartInput, HideKeyboard] gives ts
                    // true and os2 false.
                    TextInputCommand.ShowKeyboard, TextInputCommand.HideKeyboard -> {
                            if (ts.element != false) {
                                os2.element = command == TextInputCommand.ShowKeyboard
                            }
                        }
                    }
                    i++
                }
                mutableVectorWithMutationTracking.clear()
                val controller = stylusHandwritingTrigger.inputMethodController
                // Starting input restarts the connection before the keyboard step below, whereas
                // stopping restarts it only after that step.
                if (ts.element == true) {
                    controller.inputMethodManager.value.restartInput(controller.view)
                }
                val showKeyboard = os2.element
                if (showKeyboard != null) {
                    if (showKeyboard) {
                        controller.keyboardController.impl.show()
                    } else {
                        controller.keyboardController.impl.hide()
                    }
                }
                if (ts.element == false) {
                    controller.inputMethodManager.value.restartInput(controller.view)
                }
            }
        }
    }
}
