package app.evteno

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.paging.compose.collectAsLazyPagingItems
import app.compose.ImagePickerEventHandler
import app.data.RevisionRepository
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter

/** The history of results ("EvteNo"): a tap opens the preview pager at that result. */
class EvteNoPresenter(
    val navigator: Navigator,
    private val fileStore: RevisionRepository,
) : Presenter<EvteNoState> {

    @Composable
    override fun present(): EvteNoState {
        val revisions = remember { fileStore.getRevisions() }.collectAsLazyPagingItems()
        // Kind 1 of the shared handler counts the tapped item's place among the results.
        val handler = remember(this, revisions) { ImagePickerEventHandler(1, this, revisions) }
        return EvteNoState(revisions = revisions, eventSink = { event -> handler(event) })
    }
}
