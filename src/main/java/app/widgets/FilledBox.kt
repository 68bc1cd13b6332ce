package app.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A box that fills its parent, drawn by [modifier] (e.g. a background colour). */
@Composable
fun FilledBox(modifier: Modifier) {
    Box(modifier.fillMaxSize())
}
