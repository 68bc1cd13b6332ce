/*
 * Draws text that is shortened with an ellipsis when it does not fit. Measuring happens in two
 * passes inside a SubcomposeLayout. First, a hidden Text is measured, and it stores its full
 * layout through onTextLayout in remembered state. Then EllipsizedText builds the visible content
 * from the constraints, that stored layout and all the styling parameters. The first pass must
 * finish before the second, because the second reads the stored layout.
 */
package app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit

/**
 * Shared by every ellipsisText call and passed to EllipsizedText as the marker it inserts.
 */
val ellipsis = List(3) { '.' }.joinToString(separator = "")

@Composable
fun ellipsisText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    softWrap: Boolean = true,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle,
) {
    // The text followed by a space and the ellipsis, used as the subcomposition key.
    val ellipsizedText = remember(text) { "$text $ellipsis" }
    // Keyed on ellipsizedText, so new text starts with a null layout instead of the old text's
    // measurements.
    val layoutResult = remember(ellipsizedText) { mutableStateOf<TextLayoutResult?>(null) }

    SubcomposeLayout(modifier) { constraints ->
        val measurable = subcompose(ellipsizedText) {
            // This hidden pass writes only to layoutResult; the caller's onTextLayout is passed on
            // to the visible text instead.
            Text(
                text = text,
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
                onTextLayout = { result ->
                    layoutResult.value = result
                },
                style = style,
            )
        }

        // Measured unconstrained and not placed: it only fills layoutResult with the full text.
        measurable.forEach { it.measure(Constraints()) }
        // If the hidden Text produced no layout, the visible pass is skipped and the component
        // takes zero size.
        val fullLayout = layoutResult.value ?: return@SubcomposeLayout layout(0, 0) {}
        // The text that is shown, shortened in the middle when it is wider than the constraints.
        val visible = subcompose("visible") {
            // EllipsizedText returns a composable lambda, so the trailing () invokes it within
            // this subcomposition.
            EllipsizedText(
                constraints, text, fullLayout, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
                textDecoration, textAlign, lineHeight, softWrap, onTextLayout, style, ellipsis,
            )()
        }

        // Unlike the hidden text, the visible content is measured with the real constraints.
        val placeables = visible.map { it.measure(constraints) }

        // Takes the widest child rather than a sum, because every child is placed on top of the
        // others at the origin; with no children the layout is 0 by 0.
        val widthSum = placeables.maxOfOrNull { it.width } ?: 0
        val height = placeables.maxOfOrNull { it.height } ?: 0

        layout(widthSum, height) {
            placeables.forEach { it.place(0, 0) }
        }
    }
}
