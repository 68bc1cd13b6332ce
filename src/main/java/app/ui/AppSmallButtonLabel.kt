/*
 * Builds a row-scoped composable slot that shows the label as plain text, taking its colour from
 * the surrounding content colour.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

internal fun appSmallButtonLabel(label: String): @Composable RowScope.() -> Unit = {
    Text(
        text = label,
        modifier = Modifier,
        color = Color.Unspecified,
    )
}
