/*
 * Shows the main app title and, when showSubtitle is true, a bold label painted with a gradient
 * brush beside it.
 */
package app.home

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.lansavia.image.compressor.R

@Composable
fun SubtitleContent(showSubtitle: Boolean) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(text = stringResource(R.string.mainTitle))
        // The spacer sits inside the if, so no 5 dp gap is left when the label is hidden.
        if (showSubtitle) {
            AppSpacer(modifier = Modifier.width(5.dp))
            // Copying bodyMedium keeps its size and other settings and changes only the brush and
            // the weight.
            Text(
                text = stringResource(R.string.SupportersBeta),
                style = MaterialTheme.typography.bodyMedium.copy(
                    brush = AppBrushes.gradient,
                    fontWeight = FontWeight.Bold
                )
            )
        }
    }
}
