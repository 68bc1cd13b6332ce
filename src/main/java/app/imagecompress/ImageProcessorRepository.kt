package app.imagecompress

import app.convert.FileSize
import app.convert.Image2
import app.convert.ImageFormat
import app.convert.PageSize2
import app.convert.Progress
import app.convert.ResizeMode
import app.screen.CropResult
import kotlinx.coroutines.flow.Flow
import java.util.UUID

/**
 * Starts the background work of each photo tool and follows it (ImageProcessorRepositoryImpl).
 * Every start returns the work id that names the revision rows and the progress.
 */
interface ImageProcessorRepository {
    suspend fun compressImages(images: List<Image2>, compressedPhotoSize: FileSize?): UUID

    suspend fun process(
        images: List<Image2>,
        compressedPhotoSize: FileSize?,
        crop: CropResult?,
        outputResolution: PageSize2?,
        resizeMode: ResizeMode?,
    ): UUID

    suspend fun compressPhotoAdvanced(
        images: List<Image2>,
        crop: CropResult?,
        outputResolution: PageSize2?,
        imageFormat: ImageFormat,
        qualityScale: Float,
        saveExif: Boolean,
    ): UUID

    suspend fun convertImages(images: List<Image2>, compressFormat: ImageFormat, compressedPhotoSize: FileSize?): UUID

    /** Stops the work and deletes its rows. */
    suspend fun cancel(workId: UUID)

    fun observeProgress(uuid: UUID?): Flow<Progress?>
}
