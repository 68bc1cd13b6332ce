package app.convert

import params.ParagraphParams

/**
 * Batch position as currentItem out of maxItems, with the paragraph status.
 */
data class Progress(
    val currentItem: Int,
    val maxItems: Int,
    val status: ParagraphParams.Status,
)
