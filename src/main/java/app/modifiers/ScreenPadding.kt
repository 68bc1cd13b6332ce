package app.modifiers

import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.ui.Modifier

/** Keeps a screen's content clear of the status bar, navigation bar and cut-outs. */
fun Modifier.screenPadding(): Modifier = safeDrawingPadding()
