/*
 * Lays out the picker screen in a Scaffold. The top bar, bottom bar and body are composable
 * classes built from the captured fields, and the showcase target factory, which arrives as the
 * first argument, reaches only the bottom bar.
 */
package app.compose

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import app.showcase.ShowcaseTargetFactory

class IntroShowcaseContent(
    val modifier: Modifier,
    val scrollState: M.d_2,
    val state: ImagePickerState,
    val colors: g0.G0_2,
    val animated: Boolean,
    val scope: CoroutineScope,
    val onFinish: (Any?) -> Unit,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * If flag bits 1–2 are clear, the factory's change is checked here, adding 4 if it changed or
     * 2 if not. For example, incoming 16 with an unchanged factory gives 18, so shouldExecute may
     * skip.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? { val capturedTarget = p1 as ShowcaseTargetFactory; val _c = p2 as Composer; val _flg = p3 as Int; var _flg1 = _flg; if ((_flg and 6) == 0) { _flg1 = _flg1 or if ((_flg and 8) == 0) _c.changed(capturedTarget).let { v -> if (v) 4 else 2 } else _c.changedInstance(capturedTarget).let { v -> if (v) 4 else 2 } } ; if (_c.shouldExecute((_flg1 and 0x13) != 18, _flg1 and 1)) Scaffold(A.S0_2.A(modifier),
    rememberComposableLambda(-925397430, true, PickerTopBarContent(scrollState, state, colors, animated), _c),
    rememberComposableLambda(584624395, true, ShowcaseListContent(state, capturedTarget), _c),
    null, null, 0, 0L, 0L, null,
    rememberComposableLambda(345655637, true, PickerBodyContent(scrollState, scope, state, colors, onFinish), _c), _c, 805306800, 504) else _c.skipToGroupEnd(); return Unit }
}
