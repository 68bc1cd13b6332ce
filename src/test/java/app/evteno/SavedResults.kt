package app.evteno

import android.os.Environment
import app.convert.PhotoTool
import app.convert.RevisionEntity
import app.di.AppComponentImpl
import dagger.hilt.internal.GeneratedComponentManager
import device.Device
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDateTime
import java.io.File
import java.util.UUID

/**
 * Records two compress runs as the worker does (an input image, its saved JPEG in Pictures), one
 * a day: "old.jpg" on 2026-01-01, then "new.jpg" on 2026-01-02. Returns them oldest first.
 */
fun saveTwoResults(device: Device): List<RevisionEntity> {
    val pictures = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Image Compressor")
    // Real JPEGs, made by Debian's ffmpeg as the worker's stand-in does (quality: 2 best .. 31 worst).
    fun jpeg(file: File, quality: Int) = file.apply {
        parentFile!!.mkdirs()
        val ffmpeg = ProcessBuilder("ffmpeg", "-nostdin", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc2=size=80x60",
            "-frames:v", "1", "-q:v", quality.toString(), path).inheritIO().start()
        check(ffmpeg.waitFor() == 0)
    }
    val results = listOf("old" to 1, "new" to 2).map { (name, day) ->
        val input = jpeg(File(device.app.filesDir, "$name-input.jpg"), 2)
        val output = jpeg(File(pictures, "$name.jpg"), 31)
        RevisionEntity(0, PhotoTool.CompressPhotos, "image/jpeg", input.path, output.name, output.length(), 80, 60, 80, 60,
            input.length(), output.path, UUID.randomUUID(), true, LocalDateTime(2026, 1, day, 10, 0))
    }
    results.forEach { saveResult(device, it) }
    return results
}

/** Records [result] in the app's result store, as the work does when it ends. */
fun saveResult(device: Device, result: RevisionEntity) {
    val component = (device.app as GeneratedComponentManager<*>).generatedComponent() as AppComponentImpl
    runBlocking { component.fileStore.get().insertRevision(result) }
}
