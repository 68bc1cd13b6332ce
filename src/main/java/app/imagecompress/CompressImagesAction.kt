/*
 * Builds WorkManager input Data for a photo-compression run and hands it, with the images, to the
 * repository's startWork, returning the work ID it gives back. The settings choose the keys: a
 * complete custom size writes a per-image size and unit, any other non-null setting writes a
 * quality index and output resolution, and null writes only the action.
 */
package app.imagecompress

import androidx.work.Data
import app.convert.FileSize
import app.convert.Image2
import app.convert.PhotoTool
import imageutil.putOutputResolution
import java.util.UUID

class CompressImagesAction(
    private val repository: ImageProcessorRepositoryImpl,
) {

    suspend operator fun invoke(
        images: List<Image2>,
        settings: FileSize?,
    ): UUID {
        val action = PhotoTool.CompressPhotos
        val workData = Data.Builder().apply {
            putString("action", action.name)
            // A custom size missing its unit or value is still non-null, so it falls through to
            // the preset branch; for example, a value of 10 over 4 images stores 2.5.
            if (settings is FileSize.CustomFileSize && settings.unit != null && settings.value != null) {
                /* -------------------- Custom size -------------------- */
                // The requested size is split evenly between the images.
                putFloat("custom_size", settings.value!! / images.size)
                putString("custom_size_unit", settings.unit!!.name)
            } else if (settings != null) {
                /* -------------------- Presets -------------------- */
                putInt("qscale", settings.index)
                putOutputResolution(resolution = settings.scale)
            }
        }.build()

        return repository.startWork(
            images = images,
            action = action,
            workData = workData,
        )
    }
}
