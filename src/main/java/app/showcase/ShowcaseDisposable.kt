package app.showcase

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.setViewTreeLifecycleOwner

class ShowcaseDisposable(private val target: Any, private val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        // Kind 0 removes a popup window. (The other kind, a Compose internal, is cut from the build.)
        when(kind) {
            0 -> {
                val popupView = target as IntroShowcasePopupView
                // The view is torn down before removal, and removeViewImmediate detaches it before
                // dispose returns.
                popupView.disposeComposition()
                popupView.setViewTreeLifecycleOwner(null)
                popupView.windowManager.removeViewImmediate(popupView)
            }
            else -> Unit
        }
    }
}
