package app.showcase

import A.S0_2
import K.T_2
import k0.M_2

class ShowcaseDisposable(private val target: Any, private val kind: Int) : M_2 {
    override fun dispose() {
        // Kind 0 removes a popup window; any other kind only sets f on a T_2.
        when(kind) {
            0 -> {
                val popupView = target as IntroShowcasePopupView
                // The view is torn down before removal, and removeViewImmediate detaches it before
                // dispose returns.
                popupView.d()
                S0_2.E(popupView, null)
                popupView.windowManager.removeViewImmediate(popupView)
            }
            else -> {
                (target as T_2).f = true
            }
        }
    }
}
