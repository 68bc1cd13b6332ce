package app.result

import android.content.Context
import app.domain.UseCaseRunner
import app.screen.CompareScreen
import app.screen.HomeScreen
import app.navigation.RevisionScreen
import app.share.shareFiles
import g0.c3_2

class ResultEventHandler2(
    @JvmField val routerObject: ResultPresenter,
    @JvmField val scope: rf.F_2,
    @JvmField val context: Context,
    @JvmField val launcher: UseCaseRunner,
    @JvmField val settings: c3_2,
    @JvmField val thisObject: d.k_2,
) : (ResultEvent) -> Unit {

    override fun invoke(event: ResultEvent) {
        val presenter = routerObject
        when (event) {
            // PopBackStack and ToHome make the identical pop to HomeScreen, so they behave the
            // same.
            ResultEvent.PopBackStackEvent -> presenter.navigator.popBackStack(HomeScreen, false, false)
            ResultEvent.CompareEvent -> presenter.navigator.navigate(CompareScreen(resultId = presenter.resultId))
            ResultEvent.ReplaceEvent -> rf.f_2.c(
                scope, null, null,
                PresentDeleteImagesCoroutine(launcher, presenter, settings, context, thisObject, null), 3
            )
            ResultEvent.ShareAllEvent -> rf.f_2.c(scope, null, null, ShareImagesCoroutine(presenter, context, null), 3)
            ResultEvent.ToHomeEvent -> presenter.navigator.popBackStack(HomeScreen, false, false)
            is ResultEvent.RevisionClickedEvent -> presenter.navigator.navigate(
                RevisionScreen(event.index, presenter.resultId)
            )
            is ResultEvent.ShareItemEvent -> {
                // A null entity throws NullPointerException here.
                val revisionEntity = event.revisionEntity!!
                val path = revisionEntity.path
                // An entity without a path is ignored with no feedback. A missing MIME type is
                // passed on as an empty string.
                if (path != null) {
                    shareFiles(context, revisionEntity.mimeType ?: "", listOf(path))
                }
            }
            is ResultEvent.CompareItemEvent -> presenter.navigator.navigate(CompareScreen(itemId = event.id))
            // This runs as a coroutine in scope, so it does not block event handling.
            ResultEvent.PremiumFeatureEvent -> rf.f_2.c(scope, null, null, ShowMessageCoroutine(context, null), 3)
        }
    }
}
