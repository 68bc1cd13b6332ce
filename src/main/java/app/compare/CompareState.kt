/*
 * Snapshot the compare UI renders; at most the supplied sources are non-null, and eventSink
 * receives user actions.
 */
package app.compare

import androidx.paging.compose.LazyPagingItems
import app.convert.RevisionEntity
import com.slack.circuit.runtime.CircuitUiState

public data class CompareState(
    val revisions: LazyPagingItems<RevisionEntity>?,
    val showGuide: Boolean,
    val revision: RevisionEntity?,
    val eventSink: (CompareEvent) -> Unit,
) : CircuitUiState
