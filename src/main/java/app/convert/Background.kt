/*
 * Serializable choice of page background: blurred, cropped, or a solid color Int.
 */
package app.convert

sealed interface Background : java.io.Serializable {

    data object BlurredBackground: Background
    data object CroppedBackground: Background

    data class ColoredBackground(
        val color: Int
    ) : Background
}
