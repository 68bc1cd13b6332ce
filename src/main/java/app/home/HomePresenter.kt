/*
 * Builds the home screen's HomeState on every composition. Repository revisions are collected as
 * Compose state, while two local flags, showGuide and isPermissionGranted, are handed to
 * HomePresentJob and HomeEventHandler; any change to them recomposes and yields a new state.
 */
package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.data.RevisionRepository
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import settings.PresenterServices
import kotlinx.coroutines.CoroutineScope

class HomePresenter(
    val navigator: Navigator,
    val revisionRepository: RevisionRepository,
    val settingsRepository: PresenterServices,
    val appScope: CoroutineScope
) : Presenter<HomeState> {

    @Composable
    override fun present(): HomeState {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        // Remembered so the same flow is kept across recompositions; collection starts at null, so
        // latestRevisions stays null until the first emission.
        val revisions = remember { revisionRepository.observeAll() }
        val latestRevisions = revisions.collectAsState(null)
        val showGuide = remember { mutableStateOf(false) }
        val isPermissionGranted = remember { mutableStateOf(false) }
        // Keyed on the permission flag, so this effect is cancelled and relaunched each time that
        // value changes.
        LaunchedEffect(isPermissionGranted.value) {
            HomePresentJob(this@HomePresenter, isPermissionGranted, showGuide)
        }
        // Keyed on Unit, this runs once when the presenter enters composition.
        LaunchedEffect(Unit) {
            PresentLaunchBlock(this@HomePresenter).invoke()
        }
        val eventSink = remember(context, this, scope) {
            HomeEventHandler(
                this,
                context,
                scope,
                isPermissionGranted,
                showGuide
            )
        }
        return HomeState(
            latestRevisions = latestRevisions.value,
            showGuide = showGuide.value,
            isPermissionGranted = isPermissionGranted.value,
            eventSink = eventSink
        )
    }
}
