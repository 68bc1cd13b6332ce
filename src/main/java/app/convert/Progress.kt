package app.convert

import androidx.work.WorkInfo

/**
 * Batch position as current out of total, with the work's state.
 */
data class Progress(
    val current: Int,
    val total: Int,
    val state: WorkInfo.State,
)
