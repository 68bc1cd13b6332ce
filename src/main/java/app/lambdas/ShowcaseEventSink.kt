package app.lambdas

import android.content.Context
import app.convert.files
import app.ui.providers.ShareHelper

/** The pager's events: back pops the screen, share sends the shown result's file (ShowcaseActions kind 0). */
internal class ShowcaseEventSink(
    private val presenter: AssistedShowcasePresenter,
    private val context: Context,
) : (ShowcaseEvent) -> Unit {
    override fun invoke(event: ShowcaseEvent) {
        when (event) {
            ShowcaseEvent.PopBackStack -> presenter.navigator.pop()
            // A Share with no entity is dropped, and a null mime type is passed as an empty string.
            is ShowcaseEvent.Share -> event.revisionEntity?.let { revision ->
                ShareHelper.share(context, revision.mimeType.orEmpty(), revision.files.toList())
            }
        }
    }
}
