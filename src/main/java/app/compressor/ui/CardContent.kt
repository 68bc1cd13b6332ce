/*
 * Lays out a Material card as a row with text and a button on the left and caller content on the
 * right. The click handler goes straight to the button, whose text defaults to the title.
 * Depending on aspectRatio, the right slot either stretches to the row height or keeps a fixed
 * ratio.
 */
package app.compressor.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.compressor.ui.PrimaryButton as ActionButton

/**
 * Card with title, subtitle and an action button on the left and [content]
 * on the right. Without an [aspectRatio] the content fills its slot.
 */
@Composable
fun CardContent(
    title: String,
    subtitle: String,
    buttonText: String = title,
    aspectRatio: Float?,
    content: @Composable () -> Unit,
    onClick: () -> Unit,
) {
    Card {
        // IntrinsicSize.Min sets the row height to its children's minimum intrinsic height, so
        // fillMaxSize on the right slot matches the text column instead of growing without bound.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .padding(14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weights 0.55 and 0.45 split the width left after the padding and the 14 dp spacer.
            // For example, 200 dp left gives 110 dp and 90 dp.
            Column(
                modifier = Modifier.weight(0.55f),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                Text(title, color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.titleLarge)
                Text(subtitle, style = MaterialTheme.typography.bodyMedium)
                ActionButton(text = buttonText, onClick = onClick)
            }
            Spacer(Modifier.width(14.dp))
            // With a ratio, the height follows the weighted width: 90 dp wide at ratio 1.5 gives
            // 60 dp tall. The clip then cuts the content to the small shape.
            Box(
                modifier = Modifier
                    .weight(0.45f)
                    .then(if (aspectRatio == null) Modifier.fillMaxSize() else Modifier.aspectRatio(aspectRatio))
                    .clip(MaterialTheme.shapes.small),
            ) {
                content()
            }
        }
    }
}
