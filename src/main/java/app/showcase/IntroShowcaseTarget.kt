/*
 * Pairs a target's index with its layout coordinates and draw style.
 */
package app.showcase

import androidx.compose.ui.layout.LayoutCoordinates

data class IntroShowcaseTarget(
    val index: Int,
    val coordinates: LayoutCoordinates,
    val style: ShowcaseStyle,
) {
    override fun toString(): String =
        "IntroShowcaseTargets(index=$index, coordinates=$coordinates, style=$style)"
}
