/*
 * Drives the result screen: present() builds ResultState from the repository's paged revisions and
 * size sum for one uuid. It also wires an event handler to the overlay host, the snackbar and an
 * intent-sender launcher. The coroutine classes shown here reach back into the presenter for its
 * repository, uuid and saveToOriginalPath. saveToOriginalPath copies each changed revision's temp
 * file into the gallery, renames it onto the revision's path and records that path.
 */
package app.result

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.paging.compose.collectAsLazyPagingItems
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.Navigator
import app.data.RevisionRepository
import settings.PresenterServices
import com.slack.circuit.overlay.LocalOverlayHost
import app.ui.providers.AppLocals.LocalSnackbarHostState
import androidx.compose.material3.SnackbarHostState
import com.lansavia.image.compressor.R
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import imageutil.ImageSaver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.File
import java.util.UUID

class ResultPresenter @AssistedInject constructor(
    @Assisted navigator: Navigator,
    @Assisted
    val uuid: UUID,
    val revisionRepository: RevisionRepository,
    private val appScope: CoroutineScope,
    private val settingsRepository: PresenterServices,
) : Presenter<ResultState> {

    val navigator: Navigator = navigator
    
    @Composable
    override fun present(): ResultState {
        val eventChannel = LocalOverlayHost.current
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        // remember without keys builds the flow once per composition, which fits because uuid is
        // fixed for this presenter.
        val revisions = remember { revisionRepository.observeRevisions(uuid) }
            .collectAsLazyPagingItems()
        // sizeSum stays null until the flow's first emission.
        val sizeSum =
            remember { revisionRepository.observeSizeSum(uuid) }.collectAsState(null).value
        val snackbarState = LocalSnackbarHostState.current
        // Results of intent senders started through this launcher, such as the delete request, are
        // passed to ResultLaunchHandler together with the composition's scope.
        val intentSenderLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
            onResult = ResultLaunchHandler(
                scope,
                this@ResultPresenter,
                context,
                snackbarState,
            )
        )
        // The system back gesture pops this screen off the navigator.
        BackHandler { navigator.pop() }
        return ResultState(
            revisions = revisions,
            sizeSum = sizeSum,
            // One handler per scope, context, host, snackbar and launcher; it answers the screen's
            // ResultEvents.
            eventSink = remember(scope, context, eventChannel, snackbarState, intentSenderLauncher) {
                ResultEventHandler2(this, scope, context, eventChannel, snackbarState, intentSenderLauncher)
            })
    }

    suspend fun saveToOriginalPath(
        context: Context,
        snackbarState: SnackbarHostState,
    ) {
        val revisions = revisionRepository.getRevisions(uuid)
        // Only revisions whose temp copy differs from the stored path are written; a null tempPath
        // skips that revision.
        revisions.filter { it.tempPath != it.path }.forEach { revision ->
            val file = ImageSaver.saveImageToGallery(
                context,
                System.currentTimeMillis().toString(),
                File(revision.tempPath ?: return@forEach)
            )
            // The gallery file is named after the current time in milliseconds and then renamed
            // onto the original path; on success, the repository stores that destination's
            // absolute path.
            val dest = File(revision.path)
            if (file.renameTo(dest)) {
                revisionRepository.updateRevision(
                    revision.copy(path = dest.absolutePath)
                )
                // A message is shown once per revision, so saving three changed revisions shows
                // three messages.
                showMessage(
                    snackbarState,
                    context.getString(R.string.image_was_saved)
                )
            } else {
                showMessage(
                    snackbarState,
                    context.getString(R.string.failed_to_save_image)
                )
            }
        }
    }
}
