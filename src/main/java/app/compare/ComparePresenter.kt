/*
 * Turns the screen's optional ids into CompareState. A compareId yields a paged stream of
 * revisions, and a presetId yields one observed revision. The intro-guide flag is loaded only for
 * compareId screens. The event sink pops navigation or records that the intro was finished, then
 * hides the guide.
 */
package app.compare

import java.util.UUID
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import app.data.RevisionRepository
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.Navigator
import settings.PresenterServices
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

public class ComparePresenter(
    private val navigator: Navigator,
    private val compareId: UUID?,
    private val presetId: Long?,
    private val revisionRepository: RevisionRepository,
    private val settingsRepository: PresenterServices,
) : Presenter<CompareState> {

    @Composable
    public override fun present(): CompareState {
        val scope = rememberCoroutineScope()

        // Remembered so each flow is created once per composition, not on every recomposition. The
        // flow is null when its id is absent.
        val revisionsFlow = remember { compareId?.let { revisionRepository.observeRevisions(it) } }
        val revisions = revisionsFlow?.collectAsLazyPagingItems()

        val revisionFlow = remember { presetId?.let { revisionRepository.observeRevision(it) } }
        val revision = revisionFlow?.collectAsStateWithLifecycle(initialValue = null)

        val showGuide = remember { mutableStateOf(false) }

        // Keyed on Unit, so it runs once when the presenter enters composition.
        LaunchedEffect(Unit) {
            if (compareId == null) return@LaunchedEffect
            // Short pause before reading the guide setting.
            delay(200)
            // Same key as introFinishedForScreen; the two must match or the guide reappears.
            showGuide.value = settingsRepository.shouldShowIntroForScreen("CompareScreen")
        }

        // With no preset id, revision is null. Until the single-revision flow emits, its value is
        // the initial null.
        return CompareState(
            revisions = revisions,
            revision = revision?.value,
            showGuide = showGuide.value,
            eventSink = { event ->
                when (event) {
                    CompareEvent.PopBackStack -> navigator.pop()
                    // Runs in the remembered scope, so it is cancelled when the presenter leaves
                    // composition. The guide is hidden only after the setting call returns.
                    CompareEvent.IntroFinished -> scope.launch {
                        settingsRepository.introFinishedForScreen("CompareScreen")
                        showGuide.value = false
                    }
                }
            },
        )
    }
}
