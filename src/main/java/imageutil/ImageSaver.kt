package imageutil

import android.content.Context
import android.media.MediaScannerConnection
import android.os.Environment
import com.lansavia.image.compressor.R
import java.io.File

object ImageSaver {
    /**
     * [file] itself when no file has its name, else the first of "name (1).ext", "name (2).ext", …
     * that is free.
     */
    fun nextAvailableFile(file: File): File {
        var candidate = file
        var index = 1
        while (candidate.exists()) {
            candidate = File(file.parentFile, "${file.nameWithoutExtension} (${index++}).${file.extension}")
        }
        return candidate
    }

    /**
     * Copies [file] as "[name].ext" into the app's folder of the shared Pictures directory and lets
     * the gallery index it. Returns the saved file.
     */
    fun saveImageToGallery(context: Context, name: String, file: File): File {
        val folder = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            context.getString(R.string.app_name),
        ).apply { mkdirs() }
        val saved = file.copyTo(nextAvailableFile(File(folder, "$name.${file.extension}")))
        MediaScannerConnection.scanFile(context, arrayOf(saved.absolutePath), null, null)
        return saved
    }
}
