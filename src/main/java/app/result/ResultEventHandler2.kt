/*
 * Turns each ResultEvent into an action for the presenter. Navigation events call
 * presenter.navigator at once. Replace, share-all and premium events each start a coroutine object
 * in scope, so invoke returns before that work finishes. A single item is shared directly through
 * ShareHelper. The context, overlay host, snackbar state and activity-result launcher are held so
 * they can be passed to those coroutines.
 */
package app.result

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import com.slack.circuit.overlay.OverlayHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.screen.CompareScreen
import app.screen.HomeScreen
import app.screen.ShowcaseScreen
import app.ui.providers.ShareHelper
import androidx.compose.material3.SnackbarHostState

class ResultEventHandler2(
    @JvmField val routerObject: ResultPresenter,
    @JvmField val scope: CoroutineScope,
    @JvmField val context: Context,
    @JvmField val launcher: OverlayHost,
    @JvmField val settings: SnackbarHostState,
    @JvmField val thisObject: ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult>,
) : (ResultEvent) -> Unit {

    override fun invoke(event: ResultEvent) {
        val presenter = routerObject
        when (event) {
            // PopBackStack and ToHome do the same thing: both replace the whole stack with
            // HomeScreen rather than popping one screen.
            ResultEvent.PopBackStackEvent -> presenter.navigator.resetRoot(HomeScreen, false, false)
            // Compares the whole run, identified by the presenter's uuid. CompareItemEvent below
            // compares by a single id instead.
            ResultEvent.CompareEvent -> presenter.navigator.goTo(CompareScreen(uuid = presenter.uuid))
            ResultEvent.ReplaceEvent -> scope.launch {
                // Needs the activity-result launcher as well as the overlay host, unlike the other
                // coroutines launched here.
                PresentDeleteImagesCoroutine(launcher, presenter, settings, context, thisObject)()
            }
            ResultEvent.ShareAllEvent -> scope.launch { ShareImagesCoroutine(presenter, context)() }
            ResultEvent.ToHomeEvent -> presenter.navigator.resetRoot(HomeScreen, false, false)
            is ResultEvent.RevisionClickedEvent -> presenter.navigator.goTo(
                ShowcaseScreen(event.index, presenter.uuid)
            )
            is ResultEvent.ShareItemEvent -> {
                // Throws NullPointerException if the event was sent with a null revision.
                val revisionEntity = event.revisionEntity!!
                val path = revisionEntity.tempPath
                // A revision without a temporary file path is silently not shared, and no message
                // is shown.
                if (path != null) {
                    // A missing mime type is passed on as an empty string rather than skipping the
                    // share.
                    ShareHelper.share(context, revisionEntity.mimeType ?: "", listOf(path))
                }
            }
            is ResultEvent.CompareItemEvent -> presenter.navigator.goTo(CompareScreen(id = event.id))
            ResultEvent.PremiumFeatureEvent -> scope.launch { ShowMessageCoroutine(context)() }
        }
    }
}
