package app.evteno

import androidx.paging.compose.LazyPagingItems
import app.convert.RevisionListItem
import com.slack.circuit.runtime.CircuitUiState

/** Every result, newest first, with a day title before each new day. */
data class EvteNoState(
    val revisions: LazyPagingItems<RevisionListItem>,
    val eventSink: (EvteNoEvent) -> Unit,
) : CircuitUiState
