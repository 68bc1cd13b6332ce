package app.editor.presenter

import android.content.Context
import g0.c3_2

/**
 * The text is read through the context, so it follows that context's locale.
 */
suspend fun AssistedEditPhotoPresenter.showSavingMessage(
    resources: c3_2,
    context: Context,
) {
    showMessage(
        resources = resources,
        message = context.getString(R.string.n16),
    )
}
