package app.result

import android.content.Context

/**
 * Shares the edited temp copies; revisions with a null tempPath are left out.
 */
internal class ShareImagesCoroutine(private val presenter: ResultPresenter, private val context: Context) {
    suspend operator fun invoke() {
        val revisions = presenter.revisionRepository.getRevisions(presenter.uuid)
        app.ui.providers.ShareHelper.share(
            context,
            "image/*",
            revisions.mapNotNull { it.tempPath },
        )
    }
}
