/*
 * Records each image as an unfinished revision row under one fresh work ID, then enqueues a single
 * ImageProcessorWorker request with that same ID and waits for the enqueue to complete. The
 * returned UUID therefore identifies both the revision rows and the WorkManager request.
 */
package app.imagecompress

import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.await
import app.convert.Image2
import app.convert.PhotoTool
import app.convert.RevisionEntity
import com.lansavia.image.compressor.data.imageprocessing.workers.ImageProcessorWorker
import java.util.UUID
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Invokes work with the given image list and tool on work manager.
 * Before that it inserts images to database.
 */
class StartWorkAction(
    private val repository: ImageProcessorRepositoryImpl,
) {

    @OptIn(ExperimentalTime::class)
    suspend operator fun invoke(
        images: List<Image2>,
        action: PhotoTool,
        workData: Data,
    ): UUID {
        // One ID per call, shared by every inserted row and by the work request.
        val workUUID = UUID.randomUUID()

        // Rows are inserted before enqueueing; addedAt is read inside map, so each row gets its
        // own UTC timestamp, and the result fields start as null.
        repository.revisionDao.insert(
            images.map { image ->
                RevisionEntity(
                    action = action,
                    uuid = workUUID,
                    path = image.path,
                    isFinished = false,
                    addedAt = Clock.System.now().toLocalDateTime(TimeZone.UTC),id=0L,mimeType=null,output=null,newName = null,newSize = null,newWidth=null,newHeight = null,originalWidth = image.width,
                    originalHeight = image.height,
                    originalSize = image.size,
                )
            }
        )

        // Unique work name with REPLACE means enqueuing while an earlier image_processor run is
        // pending or running cancels that run and starts this one.
        val operation = OneTimeWorkRequestBuilder<ImageProcessorWorker>()
            .setInputData(workData)
            .setId(workUUID)
            .build()
            .let { request ->

                repository.workManager
                    .enqueueUniqueWork(
                        "image_processor",
                        ExistingWorkPolicy.REPLACE,
                        request,
                    )
            }

        // Suspends until WorkManager accepts the request, so the returned ID refers to queued
        // work; an enqueue failure is thrown from here.
        operation.await()
        return workUUID
    }
}
