package ui.common

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** An empty box that holds a place while its content loads. */
@Composable
fun LoadingBox(modifier: Modifier) {
    Box(modifier)
}
