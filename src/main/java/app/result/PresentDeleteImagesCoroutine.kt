/*
 * Asks the user through the overlay host to confirm a delete, then removes the files at the
 * revisions' paths before the presenter writes the edited images back. Revisions are read from the
 * presenter's repository by its uuid, and nothing is deleted unless at least one revision has a
 * temp path that differs from its path. Above API level Q, the matching MediaStore rows are looked
 * up and a system delete request is launched, so this call ends after the launch and the outcome
 * arrives through the launcher's result callback. On older levels, the files are deleted directly
 * and saveToOriginalPath runs right away.
 */
package app.result

import android.content.ContentUris
import android.content.Context
import android.os.Build
import android.provider.MediaStore
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import java.io.File
import androidx.compose.material3.SnackbarHostState
import com.slack.circuit.overlay.OverlayHost
import com.lansavia.image.compressor.R

internal class PresentDeleteImagesCoroutine(
    private val eventChannel: OverlayHost,
    private val presenter: ResultPresenter,
    private val snackbarState: SnackbarHostState,
    private val context: Context,
    private val intentSenderLauncher: ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult>,
) {
    suspend operator fun invoke() {
        // Suspends until the overlay closes with a ConfirmResult.
        when (eventChannel.show(EventType.DeleteImages)) {
            ConfirmResult.Confirmed -> {
                val revisions = presenter.revisionRepository.getRevisions(presenter.uuid)
                // A revision whose tempPath equals its path has nothing to write back; if every
                // revision is like that, the image-not-found message is shown instead.
                val notOriginalRevision =
                    revisions.find { it.tempPath != it.path }
                if (notOriginalRevision != null) {
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                        // Android 11以上
                        val filePaths = revisions.map { it.path }
                        try {
                            val idArray = arrayListOf<Long>()
                            // The selection has one placeholder per path, so two paths give DATA
                            // IN (?, ?) with the paths bound as arguments; a null cursor leaves
                            // idArray empty.
                            context.contentResolver.query(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                arrayOf(MediaStore.Images.Media._ID),
                                "${MediaStore.Images.Media.DATA} IN (${
                                    filePaths.joinToString(
                                        ", ",
                                        transform = { "?" }
                                    )
                                })",
                                filePaths.toTypedArray(),
                                null
                            )?.use {
                                while (it.moveToNext()) {
                                    idArray.add(it.getLong(0))
                                }
                            }
                            // createDeleteRequest takes content URIs, so each _ID is appended to
                            // the external images URI; launching the returned PendingIntent shows
                            // the system confirmation.
                            val pendingIntent = MediaStore.createDeleteRequest(
                                context.contentResolver,
                                idArray.map { id ->
                                    ContentUris.withAppendedId(
                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                        id
                                    )
                                })
                            intentSenderLauncher.launch(
                                IntentSenderRequest.Builder(pendingIntent.intentSender)
                                    .build()
                            )
                        } catch (e: Exception) {
                            // A failing query, request or launch is logged and reported to the
                            // user instead of propagating out of the coroutine.
                            ErrorLogger.log(e)
                            presenter.showMessage(
                                snackbarState,
                                context.getString(R.string.failed_to_delete_image)
                            )
                        }
                    } else {
                        // Android 10以下
                        val hasFailure =
                            revisions.map { File(it.path).delete() }.contains(false)
                        // map calls delete on every path before contains checks the results, so
                        // one failure does not stop the rest; the error is shown, but saving still
                        // goes ahead.
                        if (hasFailure) {
                            presenter.showMessage(
                                snackbarState,
                                context.getString(R.string.delete_failed)
                            )
                        }
                        presenter.saveToOriginalPath(context, snackbarState)
                    }
                } else {
                    presenter.showMessage(
                        snackbarState,
                        context.getString(R.string.image_not_found)
                    )
                }
            }

            ConfirmResult.Cancelled -> return
        }
    }
}
