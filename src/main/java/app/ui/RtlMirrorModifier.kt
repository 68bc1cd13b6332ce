package app.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

/**
 * Mirrors the content horizontally (scale -1, 1) when the local layout direction is RTL;
 * a no-op in LTR.
 */
internal fun Modifier.mirrorForRtl(): Modifier = composed {
    // composed is required to read LocalLayoutDirection; scale(-1, 1) flips around the center.
    if (LocalLayoutDirection.current == LayoutDirection.Rtl) this.scale(-1f, 1f) else this
}
