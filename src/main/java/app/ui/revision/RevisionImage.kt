/*
 * Draws a before-and-after comparison of one revision. Two images fill the same box, one on top of
 * the other, and the upper one is clipped so it shows only to the right of a split fraction. A
 * white line marks the split, and a size label sits in each top corner. The split lives in
 * composition state and resets for each revision id. A horizontal drag turns pixel deltas into a
 * fraction of the measured box width.
 */
package app.ui.revision

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.convert.RevisionEntity
import app.convert.content
import app.convert.formatSize
import app.convert.formattedSize
import app.ui.RemoteImage
import com.lansavia.image.compressor.R
import java.io.File

/**
 * One result before and after: the input on the left of a divider, the saved result on its right,
 * each labelled with its size. Dragging sideways moves the divider while [enabled]. [height] fixes
 * the height; Dp.Unspecified follows the input's aspect ratio.
 */
@Composable
fun RevisionImage(modifier: Modifier, enabled: Boolean, revision: RevisionEntity, height: Dp) {
    // Fraction of the width where the divider sits. At 0 only the result shows; at 1 only the
    // input shows. Keying on revision.id makes a new revision start centred again.
    var split by remember(revision.id) { mutableFloatStateOf(0.5f) }
    // Measured box width in pixels. It starts at 1 and never drops below 1, so the drag division
    // below never divides by zero.
    var width by remember { mutableIntStateOf(1) }
    // A NaN, zero or negative ratio fails the check below and falls back to a square box. For
    // example, 4000 by 3000 gives 1.333.
    val ratio = revision.originalWidth.toFloat() / revision.originalHeight
    Box(
        modifier.fillMaxWidth()
            .then(if (height == Dp.Unspecified) Modifier.aspectRatio(if (ratio > 0f) ratio else 1f) else Modifier.height(height))
            .onSizeChanged { width = maxOf(it.width, 1) }
            .pointerInput(enabled) {
                // dx is in pixels, so dividing by the width turns it into a fraction. On a 1000px
                // box, a 100px drag moves the split by 0.1, clamped to 0..1. The key restarts the
                // detector when enabled changes.
                if (enabled) detectHorizontalDragGestures { _, dx -> split = (split + dx / width).coerceIn(0f, 1f) }
            }
            .testTag("compare_${revision.id}"),
    ) {
        // The input fills the box underneath, and only its part left of the divider stays
        // uncovered.
        RemoteImage({ File(revision.path) }, Modifier.fillMaxSize(), contentScale = ContentScale.Fit)
        // The result draws only from x = width * split rightwards. With a split of 0.5 on a 1000px
        // box, the clip starts at x = 500.
        RemoteImage(
            { File(revision.content) },
            Modifier.fillMaxSize().drawWithContent { clipRect(left = size.width * split) { this@drawWithContent.drawContent() } },
            contentScale = ContentScale.Fit,
        )
        // Uses the same pixel position as the clip edge, so the 2dp line's left edge tracks the
        // drag.
        Box(Modifier.offset { IntOffset((width * split).toInt(), 0) }.width(2.dp).fillMaxHeight().background(Color.White))
        Label(stringResource(R.string.compare_before) + " · " + formatSize(revision.originalSize), Alignment.TopStart)
        // If formattedSize returns null, the after label shows its text with an empty size.
        Label(stringResource(R.string.compare_after) + " · " + revision.formattedSize().orEmpty(), Alignment.TopEnd)
    }
}

/**
 * Written as a BoxScope extension so each label can align itself to a corner of the comparison
 * box.
 */
@Composable
private fun androidx.compose.foundation.layout.BoxScope.Label(text: String, alignment: Alignment) {
    // The outer padding keeps the chip 8dp from the corner. The translucent black fill and the
    // inner padding keep the white text readable over either image.
    Text(
        text,
        Modifier.align(alignment).padding(8.dp).background(Color(0x99000000), MaterialTheme.shapes.small)
            .padding(horizontal = 8.dp, vertical = 4.dp),
        color = Color.White,
        style = MaterialTheme.typography.labelMedium,
    )
}
