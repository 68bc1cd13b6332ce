/*
 * Turns each image request into a WorkManager Data payload holding the action name plus option
 * keys. It then passes the images and payload to startWork through runWork on the IO dispatcher
 * and returns the work id. Callers hand that id to observeProgress, which maps WorkManager's
 * WorkInfo updates to Progress values, or to cancel. Every progress flow this instance creates
 * reads and writes the one mutable lastProgress field. So missing counts are filled from whichever
 * update was seen last, and the field is cleared when any observed work finishes.
 */
package app.imagecompress

import androidx.concurrent.futures.await
import androidx.work.Data
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.convert.Background
import app.convert.FileSize
import app.convert.Image2
import app.convert.ImageFormat
import app.convert.PageSize2
import app.convert.PdfStrategy
import app.convert.PhotoTool
import app.convert.Progress
import app.convert.ResizeMode
import app.screen.CropResult
import app.dispatchers.AppDispatchers
import com.arthenica.ffmpegkit.FFmpegKit
import com.lansavia.image.compressor.data.db.daos.RevisionDao
import imageutil.putOutputResolution
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext
import workdata.getIntOrNull
import java.util.UUID

class ImageProcessorRepositoryImpl(
    internal val workManager: WorkManager,
    private val revisionRepository: RevisionRepository,
    private val appDispatchers: AppDispatchers,
    internal val revisionDao: RevisionDao,
) : ImageProcessorRepository {

  // Last emitted progress, used when a work update carries no progress values
  private var lastProgress: Progress? = null

  override suspend fun compressImages(
      images: List<Image2>, compressedPhotoSize: FileSize?
  ) = withContext(appDispatchers.io) {
    CompressImagesAction(this@ImageProcessorRepositoryImpl)(
        images = images,
        settings = compressedPhotoSize
    )
  }

  override suspend fun process(
      images: List<Image2>,
      compressedPhotoSize: FileSize?,
      crop: CropResult?,
      outputResolution: PageSize2?,
      resizeMode: ResizeMode?
  ): UUID {
    val action = PhotoTool.EditPhoto
    val dataBuilder = Data.Builder()
        .putString("action", action.name)
    outputResolution?.let { dataBuilder.putOutputResolution(it) }
    // qscale is always written; with no size chosen it falls back to index 1, whereas
    // convertImages omits the key entirely.
    dataBuilder.putInt("qscale", compressedPhotoSize?.index ?: 1)
    // Crop bounds go in as six separate float keys; with no crop none of them appear in the
    // payload.
    crop?.let {
      dataBuilder.putFloat("bottom", it.bottom)
      dataBuilder.putFloat("end", it.end)
      dataBuilder.putFloat("start", it.start)
      dataBuilder.putFloat("top", it.top)
      dataBuilder.putFloat("width", it.width)
      dataBuilder.putFloat("height", it.height)
    }
    // The resize mode adds at most one key. Crop, and Fit with a cropped background, both set
    // is_crop; a blurred Fit sets is_blur; a colored Fit stores the color int under fit_color;
    // Stretch sets is_stretch. A null mode or a Fit with no background adds nothing.
    when (resizeMode) {
      ResizeMode.Crop -> dataBuilder.putBoolean("is_crop", true)
      is ResizeMode.Fit -> when (val background = resizeMode.background) {
        Background.BlurredBackground -> dataBuilder.putBoolean("is_blur", true)
        is Background.ColoredBackground -> dataBuilder.putInt("fit_color", background.color)
        Background.CroppedBackground -> dataBuilder.putBoolean("is_crop", true)
        null -> Unit
      }
      ResizeMode.Stretch -> dataBuilder.putBoolean("is_stretch", true)
      null -> Unit
    }
    return images.runWork(action = action, data = dataBuilder.build())
  }

  override suspend fun compressPhotoAdvanced(
      images: List<Image2>,
      crop: CropResult?,
      outputResolution: PageSize2?,
      imageFormat: ImageFormat,
      qualityScale: Float,
      saveExif: Boolean
  ): UUID {
    val action = PhotoTool.AdvancedCompress
    val dataBuilder = Data.Builder()
        .putString("action", action.name)
    outputResolution?.let { dataBuilder.putOutputResolution(it) }
    // Quality is passed as a float scale under its own key rather than as a qscale index, and the
    // target extension is always set.
    dataBuilder.putFloat("quality_scale", qualityScale)
    crop?.let {
      dataBuilder.putFloat("bottom", it.bottom)
      dataBuilder.putFloat("end", it.end)
      dataBuilder.putFloat("start", it.start)
      dataBuilder.putFloat("top", it.top)
      dataBuilder.putFloat("width", it.width)
      dataBuilder.putFloat("height", it.height)
    }
    saveExif.let { dataBuilder.putBoolean("save_exif", it) }
    dataBuilder.putString("extensions", imageFormat.extension)
    return images.runWork(
        action = action,
        data = dataBuilder.build()
    )
  }

  override suspend fun convertImages(
      images: List<Image2>,
      compressFormat: ImageFormat,
      compressedPhotoSize: FileSize?
  ): UUID {
    val action = PhotoTool.ConvertFileFormat
    val dataBuilder = Data.Builder()
        .putString("action", action.name)
    // Both qscale and the output resolution come from the size choice, so a null size leaves the
    // payload without either key.
    compressedPhotoSize?.let {
      dataBuilder.putInt("qscale", it.index)
      dataBuilder.putOutputResolution(it.scale)
    }
    dataBuilder.putString("extensions", compressFormat.extension)
    // is_combined is written only for PDF output: true for the Combined strategy, false for any
    // other; other formats carry no such key.
    if (compressFormat is ImageFormat.Pdf) {
      dataBuilder.putBoolean("is_combined", compressFormat.strategy == PdfStrategy.Combined)
    }
    return images.runWork(
        action = action,
        data = dataBuilder.build()
    )
  }

  override suspend fun cancel(workId: UUID) {
    // FFmpegKit.cancel() with no session id stops every running FFmpegKit session, not just this
    // work's. The revision rows under the same id are deleted only after WorkManager's cancel
    // operation has completed.
    FFmpegKit.cancel()
    workManager.cancelWorkById(workId).result.await()
    revisionRepository.deleteByUuid(workId)
  }

  /**
   * A null id yields a flow with a single null emission instead of a WorkManager flow.
   */
  override fun observeProgress(uuid: UUID?): Flow<Progress?> = uuid?.let {
    WorkProgressFlow(workManager.getWorkInfoByIdFlow(it), this)
  } ?: flowOf(null)

  /**
   * Extension form lets each request end with images.runWork; only the switch to the IO dispatcher
   * is added around startWork.
   */
  suspend fun List<Image2>.runWork(
      action: PhotoTool,
      data: Data
  ): UUID = withContext(appDispatchers.io) {
    startWork(
        images = this@runWork,
        workData = data,
        action = action
    )
  }

  /**
   * Inserts the rows and enqueues the worker for [images]; returns the work id.
   */
  suspend fun startWork(images: List<Image2>, action: PhotoTool, workData: Data): UUID =
      StartWorkAction(this)(images = images, action = action, workData = workData)

  /**
   * Each collect call creates a fresh WorkProgressCollector, but all of them share the
   * repository's lastProgress.
   */
  private class WorkProgressFlow(
      private val flow: Flow<WorkInfo?>,
      private val repository: ImageProcessorRepositoryImpl
  ) : Flow<Progress?> {
    override suspend fun collect(collector: FlowCollector<Progress?>) {
      flow.collect(
          WorkProgressCollector(
              collector, repository
          )
      )
    }

    private class WorkProgressCollector(
        private val downstream: FlowCollector<Progress?>,
        private val repository: ImageProcessorRepositoryImpl
    ) : FlowCollector<WorkInfo?> {
      /**
       * Builds a Progress from the update's progress Data: current from the current key, total
       * from max. Each value missing there falls back to the last emitted Progress, then to 0, and
       * a null WorkInfo counts as RUNNING. Example: after an update with current 3 and max 10, an
       * update whose lookups both return null emits 3 of 10 with the new state.
       */
      override suspend fun emit(value: WorkInfo?) {
        val result = try {
          val data = value?.progress
          val progress = Progress(
              current = data?.getIntOrNull("current") ?: (repository.lastProgress?.current
                  ?: 0),
              total = data?.getIntOrNull("max") ?: (repository.lastProgress?.total ?: 0),
              state = value?.state ?: WorkInfo.State.RUNNING
          )
          progress
        } catch (e: Exception) {
          // Any exception while reading the progress re-emits the last Progress, which may itself
          // be null.
          repository.lastProgress
        }
        // A finished state clears the cache so the next observed work starts from 0 rather than
        // old counts. Otherwise the result becomes the new fallback.
        repository.lastProgress = if (value?.state?.isFinished == true) null else result
        downstream.emit(result)
      }
    }
  }
}
