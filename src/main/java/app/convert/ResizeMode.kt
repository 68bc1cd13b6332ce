/*
 * Resize choices: crop, stretch, or fit with an optional aspect ratio and background.
 */
package app.convert

sealed interface ResizeMode {

    data object Crop : ResizeMode

    data class Fit(
        val aspectRatio: Float?,
        val background: Background?,
    ) : ResizeMode

    data object Stretch : ResizeMode

}
