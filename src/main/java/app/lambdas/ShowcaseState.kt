package app.lambdas

import androidx.paging.compose.LazyPagingItems
import app.convert.RevisionEntity
import com.slack.circuit.runtime.CircuitUiState

/**
 * total is 0 until the revision flow first emits.
 */
data class ShowcaseState(
    val revisions: LazyPagingItems<RevisionEntity>,
    val total: Long,
    val eventSink: (ShowcaseEvent) -> Unit
) : CircuitUiState
