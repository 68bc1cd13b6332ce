/*
 * Hosts an Android ModeView inside Compose for a given SizeMode. ModeSelector aligns that view
 * inside a Box. ModeSelectorView picks full width or wrapped size from the mode. It recreates the
 * view whenever the mode changes.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import app.model.SizeMode

@Composable
fun ModeSelectorView(
    modifier: Modifier,
    mode: SizeMode,
    color: Color,
    containerColor: Color,
) {
    // Adaptive modes take the full width, the others wrap their content.
    val sizeModifier = remember(mode) {
        when (mode) {
            SizeMode.ADAPTIVE_ANCHORED, SizeMode.ADAPTIVE -> Modifier.fillMaxWidth()
            else -> Modifier.wrapContentSize()
        }
    }
    // AndroidView runs factory only once per view, so key(mode) discards the old view and builds a
    // new ModeView when the mode changes.
    key(mode) {
        AndroidView(
            factory = { ctx -> ModeView(ctx, mode) },
            modifier = modifier.then(sizeModifier),
        )
    }
}

/**
 * With Center, TopCenter or BottomCenter alignment, the Box fills the width by default so the view
 * can be centred horizontally; any other alignment gets a plain Modifier.
 */
@Composable
fun ModeSelector(
    alignment: Alignment = Alignment.Center,
    modifier: Modifier = if (
        alignment == Alignment.Center ||
        alignment == Alignment.BottomCenter ||
        alignment == Alignment.TopCenter
    ) {
        Modifier.fillMaxWidth()
    } else {
        Modifier
    },
    mode: SizeMode = SizeMode.ADAPTIVE_ANCHORED,
    color: Color = Color.White,
    containerColor: Color = Color.LightGray,
) {
    Box(modifier = modifier, contentAlignment = alignment) {
        // The inner view gets an empty Modifier, so placement comes only from the Box alignment
        // and the mode's size modifier.
        ModeSelectorView(Modifier, mode, color, containerColor)
    }
}
