/*
 * Shortens text that overflows its width constraint by cutting out the middle and inserting the
 * ellipsis, keeping as much of the start and end as fits, then renders the result through a
 * Material3 Text with the given styling. The overflow check and the cut use the supplied
 * TextLayoutResult for the text's own character boxes and a TextMeasurer for the ellipsis. The
 * result is cached until the text, the layout or the max width changes. Text that is empty, or
 * whose last character fits, is shown unchanged.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit
import androidx.compose.material3.Text

class EllipsizedText(
    val constraints: Constraints,
    val text: String,
    val textLayout: TextLayoutResult,
    val color: Color,
    val fontSize: TextUnit,
    val fontStyle: FontStyle?,
    val fontWeight: FontWeight?,
    val fontFamily: FontFamily?,
    val letterSpacing: TextUnit,
    val textDecoration: TextDecoration?,
    val textAlign: TextAlign?,
    val lineHeight: TextUnit,
    val softWrap: Boolean,
    val onTextLayout: (TextLayoutResult) -> Unit,
    val style: TextStyle,
    val ellipsis: String
) {
    @Composable
    operator fun invoke() {
        val maxWidth = constraints.maxWidth
        val textMeasurer = rememberTextMeasurer()
        // Style, ellipsis and the other parameters are not keys, so changing only them reuses the
        // cached string.
        val actualText = remember(text, textLayout, maxWidth) {
            var result = text
            if (text.length != 0) {
                // Only the last character's right edge is compared with maxWidth; if it lies
                // within the width, the text is kept whole.
                val lastCharBounds = textLayout.getBoundingBox(text.indices.last)
                val availableWidth = constraints.maxWidth.toFloat()
                if (!(lastCharBounds.right <= availableWidth)) {
                    val ellipsisCount = 3
                    // Tries ellipsis positions 0 to 2 at most, measured in the text's style, and
                    // keeps the first positive box width. Throws if none is positive, including
                    // when ellipsis is empty.
                    val ellipsisLayout = textMeasurer.measure(ellipsis, textLayout.layoutInput.style)
                    val iterator = ellipsis.indices.toList().take(ellipsisCount).iterator()
                    var ellipsisWidth: Float
                    do {
                        if (!iterator.hasNext()) {
                            throw IllegalStateException("all ellipsis chars have invalid width")
                        }
                        val bounds = ellipsisLayout.getBoundingBox(iterator.next())
                        ellipsisWidth = bounds.right - bounds.left
                    } while (!(ellipsisWidth > 0f))

                    // The width of three ellipsis characters is reserved. For example, with
                    // maxWidth 300 and a width of 6 found above, 282 remain for head plus tail.
                    val textWidthAllottedWithEllipsis =
                        constraints.maxWidth - ellipsisWidth * ellipsisCount
                    // Both trackers read widths from the same layout; the index mapping given to
                    // end counts back from the last index, so the tail is collected from the
                    // right.
                    val start = TypewriterState(text, textLayout) { it }
                    val end = TypewriterState(text, textLayout) { text.lastIndex - it }
                    // Grow the kept head and tail alternately while both still fit beside the ellipsis
                    while (true) {
                        val endWidth = end.width
                        if (!(textWidthAllottedWithEllipsis - start.width - endWidth > 0f)) {
                            break
                        }
                        val endWidthWithNext = end.nextCharWidth() + endWidth
                        val startWidth = start.width
                        // The tail grows when the head is at least as wide as the tail plus its
                        // next character and that total still fits. For example, head 100, tail 90
                        // and next 8 give 98, and 282 - 100 - 98 = 84, so the tail advances.
                        // Otherwise the head grows if its next character fits, and if it does not,
                        // the loop stops.
                        if (startWidth >= endWidthWithNext &&
                            textWidthAllottedWithEllipsis - startWidth - endWidthWithNext >= 0f
                        ) {
                            end.advance()
                            continue
                        }
                        if (!(textWidthAllottedWithEllipsis - (start.nextCharWidth() + startWidth) - end.width >= 0f)) {
                            break
                        }
                        start.advance()
                    }

                    // end.value is reversed before use, and whitespace next to the ellipsis is
                    // trimmed from both pieces.
                    val head = start.value.trimEnd()
                    val tail = end.value.reversed().trimStart()
                    result = head + ellipsis + tail
                }
            }
            result
        }
        Text(
            text = actualText,
            color = color,
            fontSize = fontSize,
            fontStyle = fontStyle,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            letterSpacing = letterSpacing,
            textDecoration = textDecoration,
            textAlign = textAlign,
            lineHeight = lineHeight,
            softWrap = softWrap,
            onTextLayout = onTextLayout,
            style = style
        )
    }
}
