// Stand-in for avif-coder's HeifCoder (its Android native encoder can't run on the build's JVM):
// encodes through Debian's heif-enc (package libheif-examples) at the given quality.
package com.radzivon.bartoshyk.avif.coder

import android.graphics.Bitmap
import java.io.File

sealed class HeifQualityArg {
    class Quality(val value: Int) : HeifQualityArg()
}

class HeifCoder {
    fun encodeHeic(bitmap: Bitmap, quality: HeifQualityArg): ByteArray {
        val input = File.createTempFile("heif", ".png")
        val output = File.createTempFile("heif", ".heic")
        try {
            input.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            val q = (quality as HeifQualityArg.Quality).value
            val process = ProcessBuilder("heif-enc", "-q", "$q", "-o", output.path, input.path)
                .redirectErrorStream(true).start()
            val log = process.inputStream.bufferedReader().readText()
            check(process.waitFor() == 0) { "heif-enc failed: $log" }
            return output.readBytes()
        } finally {
            input.delete()
            output.delete()
        }
    }
}
