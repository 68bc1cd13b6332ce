/*
 * Defines the two outcomes the slider dialog can produce: Dismiss, or Save carrying a Float.
 */
package app.compressor.ui

public sealed interface SliderResult {
    public data object Dismiss : SliderResult
    public data class Save(val value: Float) : SliderResult
}
