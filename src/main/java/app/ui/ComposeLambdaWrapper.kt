/*
 * Holds two helpers: a click modifier with no ripple, and a column-scoped slot that shows a map
 * through MapContent.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import app.content.MapContent

internal fun Modifier.clickableWithoutIndication(onClick: () -> Unit): Modifier = composed {
    // Because remember runs inside composed, each modified element keeps one interaction source
    // across recompositions.
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = onClick,
    )
}

/**
 * A null map yields a slot that emits nothing.
 */
internal fun mapContent(map: Map<*, *>?): @Composable ColumnScope.() -> Unit = {
    if (map != null) {
        MapContent(map)
    }
}
