package app.showcase

import A.S0_2
import android.content.Context
import android.graphics.PixelFormat
import android.view.View
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import k0.r_2
import java.util.UUID

internal class IntroShowcasePopupView(
    private val composeView: View,
    uuid: UUID,
) : Y0.a_2(composeView.context) {

    /**
     * Stays empty until show supplies the content.
     */
    private var content: @Composable () -> Unit by mutableStateOf({})
    private var shouldCreateComposition = false
    internal val windowManager =
        composeView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    internal val layoutParams =
        WindowManager.LayoutParams().apply {
            type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL
            // A panel window must be attached to an application window; this token ties the popup
            // to the one holding composeView.
            token = composeView.applicationWindowToken
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
            // A translucent format lets the overlay's alpha show the app underneath.
            format = PixelFormat.TRANSLUCENT
            // This lets the full-size overlay extend beyond the normal screen limits.
            flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        }

    init {
        id = android.R.id.content
        S0_2.E(this, S0_2.s(composeView))
        B.d_2.q(this, B.d_2.k(composeView))
        E0.v0_2.h(this, E0.v0_2.e(composeView))
        setTag(R.id.pwd, "Popup:$uuid")
    }

    @Composable
    override fun a() {
        content()
    }

    public override val shouldCreateCompositionOnAttachedToWindow: Boolean
        get() = shouldCreateComposition

    /**
     * shouldCreateComposition is set last, so attaching before show never composes without a
     * parent context and content.
     */
    fun show(parent: r_2, content: @Composable () -> Unit) {
        setParentCompositionContext(parent)
        this.content = content
        shouldCreateComposition = true
    }
}
