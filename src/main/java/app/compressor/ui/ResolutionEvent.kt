/*
 * Results the resolution picker can finish with: a chosen custom size, or dismissal.
 */
package app.compressor.ui

import app.convert.PageSize2 as PageSize

internal sealed interface ResolutionEvent {
    data class ChangeResolution(val resolution: PageSize.Custom) : ResolutionEvent
    data object Dismiss : ResolutionEvent
}
