/*
 * Builds the showcase screen's state. Both flows are scoped to one revision when revisionId is
 * set, and to all revisions when it is null. The presenter collects a count flow and a paged
 * revision flow, then pairs them with an event sink bound to this presenter and the current
 * Android context.
 */
package app.lambdas

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.paging.compose.collectAsLazyPagingItems
import app.data.RevisionRepository
import com.slack.circuit.retained.collectAsRetainedState
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import java.util.UUID

class AssistedShowcasePresenter(
    val navigator: Navigator,
    private val revisionId: UUID?,
    private val revisionRepository: RevisionRepository
) : Presenter<ShowcaseState> {

    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun present(): ShowcaseState {
        val context = LocalContext.current

        // remember keeps one flow instance across recompositions, so collection is not restarted
        // on every pass; revisionId is a constructor value, so the choice cannot change later.
        val flow = remember {
            if (revisionId == null) revisionRepository.observeCount()
            else revisionRepository.observeCountByUuid(revisionId)
        }
        // Reads 0 until the count flow first emits.
        val total by flow.collectAsRetainedState(0L)

        val revisionsFlow = remember {
            if (revisionId == null) revisionRepository.observePagedRevisions()
            else revisionRepository.observeRevisions(revisionId)
        }
        val revisions = revisionsFlow.collectAsLazyPagingItems()

        return ShowcaseState(
            revisions = revisions,
            total = total,
            eventSink = remember(this, context) {
                // The sink is keyed on presenter and context, so it is rebuilt only when one of
                // them changes.
                ShowcaseEventSink(this, context)
            }
        )
    }
}
