/*
 * Measures text in two subcomposition passes. The first composes CardLambda in the "measure" slot
 * and measures it unconstrained; the value then found in prevLayout decides whether a second
 * "visible" slot is composed at all. That second pass hands the real constraints, the stored
 * layout and textLayout to EllipsizedText, measures it against the same constraints and sizes the
 * whole layout to match it.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Constraints

/**
 * Both slots receive the same text and style values held here; only the second also gets the
 * constraints, the stored layout and onValueChange.
 */
private class SubcomposeMeasure(
    private val prevLayout: MutableState<TextLayoutResult?>,
    private val text: String,
    private val textColor: Long,
    private val fontSize: Long,
    private val fontStyle: FontStyle?,
    private val fontWeight: FontWeight?,
    private val fontFamily: FontFamily?,
    private val letterSpacing: Long,
    private val textDecoration: TextDecoration?,
    private val textAlign: TextAlign?,
    private val lineHeight: Long,
    private val softWrap: Boolean,
    private val style: TextStyle?,
    private val textLayout: String,
    private val onValueChange: (TextLayoutResult?) -> Unit
) : (SubcomposeMeasureScope, Constraints) -> MeasureResult {
    override fun invoke(scope: SubcomposeMeasureScope, constraints: Constraints): MeasureResult {
        // Distinct slot ids keep the two compositions separate, and first() throws if a slot emits
        // no layout node.
        val textMeasurable = scope.subcompose(slotId = "measure") {
            CardLambda(
                text, textColor, fontSize, fontStyle,
                fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
                lineHeight, softWrap, prevLayout, style
            )()
        }.first()

        // Measure the full text without constraints; the result itself is not used
        val textPlaceable = textMeasurable.measure(Constraints())
        // This is read only after the first slot has been composed and measured, so it reflects
        // whatever that pass left in the state.
        val layout = prevLayout.value

        if (layout == null) {
            // nothing measured, report an empty layout
            return scope.layout(width = 0, height = 0) {}
        }

        // compose the visible text and measure it with the real constraints
        val visible = scope.subcompose(slotId = "visible") {
            EllipsizedText(
                text, textColor, fontSize, fontStyle,
                fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight,
                softWrap, constraints, layout, textLayout, style,
                onValueChange
            )
        }.first()

        val visiblePlaceable = visible.measure(constraints)

        // The layout takes exactly the visible placeable's size, and placeRelative at 0,0 mirrors
        // the position in right-to-left layouts.
        return scope.layout(width = visiblePlaceable.width, height = visiblePlaceable.height) {
            visiblePlaceable.placeRelative(0, 0)
        }
    }
}
