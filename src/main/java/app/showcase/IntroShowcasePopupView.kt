/*
 * Hosts Compose content in a separate full-screen, translucent application panel window that is
 * tied to the window of an existing view. The constructor copies the lifecycle, view-model-store
 * and saved-state owners from that view so the composition inside the panel can find them. Callers
 * must call show first, which sets the parent composition and the content and turns on the attach
 * flag. Only then does adding the view to windowManager with layoutParams create a composition, as
 * ShowcaseCallbacks2 kind 0 does.
 */
package app.showcase

import android.content.Context
import android.graphics.PixelFormat
import android.view.View
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.platform.AbstractComposeView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import java.util.UUID

internal class IntroShowcasePopupView(
    private val composeView: View,
    uuid: UUID,
) : AbstractComposeView(composeView.context) {

    /**
     * Held in Compose state so that replacing it in show recomposes Content; it starts as an empty
     * lambda.
     */
    private var content: @Composable () -> Unit by mutableStateOf({})
    private var shouldCreateComposition = false
    internal val windowManager =
        composeView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    internal val layoutParams =
        WindowManager.LayoutParams().apply {
            type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL
            // Attaches the panel to the host view's window through that window's token.
            token = composeView.applicationWindowToken
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
            format = PixelFormat.TRANSLUCENT
            flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        }

    init {
        id = android.R.id.content
        setViewTreeLifecycleOwner(composeView.findViewTreeLifecycleOwner())
        setViewTreeViewModelStoreOwner(composeView.findViewTreeViewModelStoreOwner())
        setViewTreeSavedStateRegistryOwner(composeView.findViewTreeSavedStateRegistryOwner())
        // Keys saved state as Popup:<uuid>, so each popup with its own uuid keeps separate
        // saveable state.
        setTag(androidx.compose.ui.R.id.compose_view_saveable_id_tag, "Popup:$uuid")
    }

    @Composable
    override fun Content() {
        content()
    }

    /**
     * Stays false until show runs, so attaching the view earlier creates no composition.
     */
    public override val shouldCreateCompositionOnAttachedToWindow: Boolean
        get() = shouldCreateComposition

    fun show(parent: CompositionContext, content: @Composable () -> Unit) {
        setParentCompositionContext(parent)
        this.content = content
        shouldCreateComposition = true
    }
}
