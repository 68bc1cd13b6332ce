/*
 * Starts the repository load in presenter.appScope rather than the calling effect's scope, so the
 * load's lifetime follows appScope; invoke returns without waiting for it.
 */
package app.home

import kotlinx.coroutines.launch

class PresentLaunchBlock(
    private val presenter: HomePresenter
) {
    operator fun invoke() {
        presenter.appScope.launch {
            RevisionLoadBlock(presenter).invoke()
        }
    }

    class RevisionLoadBlock(
        private val presenter: HomePresenter
    ) {
        suspend operator fun invoke() {
            presenter.revisionRepository.load()
        }
    }
}
