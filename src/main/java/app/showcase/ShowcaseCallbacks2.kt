/*
 * Dispatches by kind. Kind 0 adds an IntroShowcasePopupView to its window and returns the
 * disposable that removes it. Kind 1 wraps target in a ShowcaseDisposable of kind 1, whose dispose
 * does nothing. Kind 2 empties a list on arg. Kind 3 appends a rebuilt result to arg. Any other
 * kind invokes target as a function.
 */
package app.showcase

import E0.d0_2
import K.T_2
import i1.O_2

class ShowcaseCallbacks2(private val target: Any, private val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val popupView = target as IntroShowcasePopupView
                val params = popupView.layoutParams
                // Adding the view creates a composition only if show was called beforehand.
                popupView.windowManager.addView(popupView, params)
                return ShowcaseDisposable(popupView, 0)
            }
            1 -> {
                val adb = (target as T_2)
                return ShowcaseDisposable(adb, 1)
            }
        }
        // Reached only for kinds other than 0 and 1, because both of those return above.
        when (kind) {
            2 -> {
                (arg as Qf.a_2).b = listOf()
                return Unit
            }
            3 -> {
                val list = arg as MutableList<Any?>
                val textNode = target as androidx.compose.foundation.text.modifiers.b_2
                val layoutNode = textNode.W1().n

                // Re-creates the current layout result with the node's style and resolved color.
                val result = layoutNode?.let { layout ->
                    val ee = layout.a

                    // The color falls back to d0_2.m when textNode.A_3 is null, and every other
                    // style argument is passed as written.
                    val newStyle = O_2.e(
                        textNode.q,
                        textNode.A_3?.a() ?: d0_2.m,
                        0L, null, null, null, null, 0L, null, 0L,
                        null, null, 0, 0, 0L, 16777214
                    )
                    val sInfo = i1.H_2(
                        ee.a,
                        newStyle,
                        ee.c,
                        ee.d,
                        ee.e,
                        ee.f,
                        ee.g,
                        ee.h,
                        ee.i,
                        ee.j
                    )
                    i1.I_2(sInfo, layout.b, layout.c).also {
                        list.add(it)
                    }
                }
                // Returns false, having added nothing, when W1().n is null.
                return result != null
            }
            else -> {
                return (target as () -> Any?).invoke() as D0.e_2
            }
        }
    }

}
