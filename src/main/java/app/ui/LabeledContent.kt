/*
 * Lays out a padded, vertically centred row: an optional title, then a Box taking the remaining
 * width that holds an optional subtitle and the body passed to invoke, then either the trailing
 * content or an 18 dp spacer.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class LabeledContent(
    private val title: String?,
    private val content: (@Composable () -> Unit)?,
    private val subtitle: String?,
    val caption: String
) {
    @Composable
    operator fun invoke(body: @Composable () -> Unit) {
        Row(
            modifier = Modifier.padding(
                start = 18.dp,
                top = 10.dp,
                bottom = 10.dp
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            title?.let {
                Text(it) // label default style
            }

            // weight(1f) gives this Box all the width the title and trailing slot leave. Because
            // it is a Box, the subtitle and body are drawn overlapping at the same origin, not one
            // below the other.
            Box(modifier = Modifier.weight(1f)) {
                // The subtitle is only shown while there is no caption
                if (subtitle != null && caption.isEmpty()) {
                    Text(subtitle, style = MaterialTheme.typography.titleSmall)
                }
                body()
            }

            if (content != null) {
                content()
            } else {
                // Keeps an 18 dp end gap, matching the start padding, when there is no trailing
                // content.
                Spacer(modifier = Modifier.width(18.dp))
            }
        }
    }
}
