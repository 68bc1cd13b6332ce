/*
 * Outcomes of the resolution dialog: dismissal, a request for custom width/height or percent
 * entry, or a chosen session.
 */
package app.compressor.ui

import app.editor.session.EditSession

/**
 * Result reported by [ResolutionItem].
 */
sealed interface ResizeAction {
    data object Dismiss : ResizeAction
    data object CustomWidthHeight : ResizeAction
    data object CustomPercent : ResizeAction
    data class Save(val resolution: EditSession) : ResizeAction
}
