// Stand-in for avif-coder's HeifCoder (its Android native coder can't run on the build's JVM):
// encodes through Debian's heif-enc at the given quality and decodes through heif-convert (both in
// package libheif-examples).
package com.radzivon.bartoshyk.avif.coder

import android.graphics.Bitmap
import android.graphics.BitmapFactory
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

    /** The picture of a HEIF (HEIC or AVIF) file's bytes. */
    fun decode(byteArray: ByteArray): Bitmap {
        val input = File.createTempFile("heif", ".heic")
        val output = File.createTempFile("heif", ".png")
        try {
            input.writeBytes(byteArray)
            val process = ProcessBuilder("heif-convert", input.path, output.path)
                .redirectErrorStream(true).start()
            val log = process.inputStream.bufferedReader().readText()
            check(process.waitFor() == 0) { "heif-convert failed: $log" }
            return checkNotNull(BitmapFactory.decodeFile(output.path)) { "heif-convert wrote no picture: $log" }
        } finally {
            input.delete()
            output.delete()
        }
    }
}
