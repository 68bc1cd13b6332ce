/*
 * Lays out one labeled row: a title in the small label style beside optional content from the
 * caller, centered vertically, at least 50 dp tall, with fixed padding.
 */
package app.compressor.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Card body: the title takes the remaining width, followed by the optional trailing content.
@Composable
internal fun ColumnScope.LabeledCard(title: String, content: (@Composable () -> Unit)?) {
    Row(
        modifier = Modifier
            .heightIn(min = 50.dp)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(title, modifier = Modifier.weight(1.0f), style = MaterialTheme.typography.labelSmall)

        // When content is null nothing follows the title, so the weighted title fills the whole
        // row.
        content?.invoke()
    }
}
