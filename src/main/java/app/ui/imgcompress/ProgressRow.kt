/*
 * Shows one revision's progress as an optional name-and-size row plus a chip row with its path,
 * done count and remaining percentage. In landscape the two sit side by side, and in portrait they
 * are stacked. Each takes weight 1f, so they split the space equally when both are present. The
 * `width` parameter caps the row's width in landscape but the column's height in portrait.
 */
package app.ui.imgcompress

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.convert.RevisionEntity
import app.ui.RowRenderers
import kotlin.math.roundToInt

@Composable
internal fun ProgressRow(
    modifier: Modifier,
    isLandscape: Boolean,
    revision: RevisionEntity,
    width: Float = 700f
) {

    val name = revision.name
    val path = revision.path
    val size = revision.size
    val done = revision.done

    // Percentage that is still left to process
    val percent = remember(revision) {
        // Null done counts as 0. Example: done 30 and size 120 give 25.0 percent done, so percent
        // becomes 100 - 25 = 75. Rounding happens before the subtraction, so the result is a whole
        // number.
        val percentDone = (done ?: 0).toFloat() / size * 100
        100 - percentDone.roundToInt()
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        Box(
            contentAlignment = Alignment.Center,
        ) {
            if (isLandscape) {
                Row(
                    modifier = Modifier.widthIn(max = width.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // When the name equals the path, the simple row and its spacer are dropped,
                    // and the chip row's weight alone fills the whole width.
                    if (name != path) {
                        RowRenderers.renderSimpleRow(
                            modifier = Modifier.weight(1f),
                            name = name,
                            size = size
                        )
                        Spacer(modifier = Modifier.width(16.dp))
                    }
                    // A null done is passed as 0L, matching the 0 used in the percentage above.
                    RowRenderers.renderChipRow(
                        modifier = Modifier.weight(1f),
                        path = path,
                        done = done ?: 0L,
                        percent = percent
                    )
                }
            } else {
                // Portrait branch: `width` is applied as a maximum height here, not a width.
                Column(
                    modifier = Modifier
                        .heightIn(max = width.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Same rule as landscape: the name row is shown only when it differs from the
                    // path.
                    if (name != path) {
                        RowRenderers.renderSimpleRow(
                            modifier = Modifier.weight(1f),
                            name = name,
                            size = size
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                    RowRenderers.renderChipRow(
                        modifier = Modifier.weight(1f),
                        path = path,
                        done = done ?: 0L,
                        percent = percent
                    )
                }
            }
        }
    }
}
