/*
 * Runs one background image job. The revisions stored under this work request's id are read from
 * the database, and each is passed to the processor chosen by the "action" input. Each result is
 * copied to the gallery, and its row is updated as finished. Progress is published per item as
 * current and max. A PdfLoadException is treated as a cancellation that removes saved outputs and
 * the job's rows but still reports success; any other error removes the rows and reports failure.
 */
package com.lansavia.image.compressor.data.imageprocessing.workers

import android.content.Context
import android.webkit.MimeTypeMap
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import app.convert.PhotoTool
import app.image.ffmpeg.AdvancedCompressImage
import app.image.ffmpeg.CompressImage
import app.image.ffmpeg.ConvertImage
import app.image.ffmpeg.EditImage
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import com.lansavia.image.compressor.data.db.daos.RevisionDao
import app.dispatchers.AppDispatchers
import imageutil.ImageSaver
import imageutil.ImageUtils
import kotlinx.coroutines.withContext
import belvenor.PdfLoadException
import workdata.requireString
import timber.log.Timber
import java.io.File

@HiltWorker
class ImageProcessorWorker @AssistedInject constructor(
    @Assisted private val appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val appDispatchers: AppDispatchers,
    private val revisionDao: RevisionDao,
) : CoroutineWorker(appContext, workerParams) {
    /**
     * Parsed at construction, so a name matching no PhotoTool constant makes valueOf throw before
     * doWork runs.
     */
    private val action = PhotoTool.valueOf(inputData.requireString("action"))
    /**
     * Combining applies only to format conversion, and an absent flag means false.
     */
    private val isCombined = action == PhotoTool.ConvertFileFormat && inputData.getBoolean("is_combined", false)

    override suspend fun doWork(): Result = withContext(appDispatchers.io) {
        val outputFiles = mutableListOf<File>()
        // Rows are keyed by this worker's request id, so they must be stored under that id before
        // the work runs.
        val mediaList = revisionDao.getByUuid(id)
        val total = mediaList.size
        try {
            for ((i, media) in mediaList.withIndex()) {
                val index = i + 1
                // With three revisions, progress goes 1/3, 2/3, 3/3; combined reports 1/1 once,
                // since the loop breaks after the first pass.
                val max = if (isCombined) 1 else total
                setProgress(
                    Data.Builder()
                        .putInt("current", index)
                        .putInt("max", max)
                        .build()
                )
                val processor = when (action) {
                    PhotoTool.CompressPhotos -> CompressImage
                    PhotoTool.AdvancedCompress -> AdvancedCompressImage
                    PhotoTool.EditPhoto -> EditImage
                    PhotoTool.ConvertFileFormat -> ConvertImage
                }
                // In combined mode every path goes in on the first pass, and only the first row
                // receives the single output.
                val input = if (isCombined) mediaList.map { it.path } else listOf(media.path)
                val outPath = processor(appContext, input, inputData, appContext.cacheDir)
                val file = File(outPath)
                // The gallery copy is named after the input's base name, so "cat.png" gives "cat".
                val imageFile = ImageSaver.saveImageToGallery(appContext, File(media.path).nameWithoutExtension, file)
                outputFiles.add(imageFile)
                // Combined output gets no resolution, leaving newWidth and newHeight null.
                val dimension = if (isCombined) null else ImageUtils.imageResolution(imageFile.absolutePath)
                revisionDao.markFinishedByPath(
                    media.copy(
                        mimeType = if (imageFile.extension.equals("pdf")) {
                            "application/pdf"
                        } else {
                            MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                                MimeTypeMap.getFileExtensionFromUrl(imageFile.absolutePath)
                            ) ?: "image/*"
                        },
                        newName = imageFile.name,
                        newSize = imageFile.length(),
                        newWidth = dimension?.first,
                        newHeight = dimension?.second,
                        output = imageFile.absolutePath,
                        isFinished = true
                    )
                )
                // Only the intermediate processor output is deleted; the gallery copy stays.
                file.delete()
                // A combined conversion turns all inputs into one output in a single pass.
                if (isCombined) break
            }
            // Reached only after every processed item was saved.
            revisionDao.deleteUnfinished()
            Result.success()
        } catch (e: PdfLoadException) {
            // Gallery files saved so far are deleted, and success is returned for this
            // cancellation.
            Timber.e("Canceled")
            outputFiles.forEach { it.delete() }
            revisionDao.deleteByUuid(id)
            Result.success()
        } catch (e: Exception) {
            // Gallery files already saved are kept here, unlike the cancellation path.
            Timber.e(e)
            revisionDao.deleteByUuid(id)
            Result.failure()
        }
    }
}
