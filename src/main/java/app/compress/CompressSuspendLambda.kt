/*
 * Makes a working copy of the file in a compressor folder in the app cache, reworks that copy
 * through the configured constraints and returns the last result.
 */
package app.compress

import android.content.Context
import app.compress.config.CompressorConfig
import kotlinx.coroutines.CoroutineScope
import java.io.File

class CompressSuspendLambda(
    private val compressorConfig: CompressorConfig.() -> Unit,
    private val context: Context,
    private val file: File
) : suspend (CoroutineScope) -> File {
    override suspend fun invoke(scope: CoroutineScope): File {
        val config = CompressorConfig()
                .apply(compressorConfig)

        val separator = CompressUtils.separator
        var file2 = File(context.cacheDir.path + separator + "compressor" + separator + file.name)

        // copyTo creates the compressor folder if needed and overwrites an earlier copy with the
        // same name.
        file.copyTo(file2, true)
        // Apply each constraint until it is satisfied
        config.constraints.forEach {
            // Constraints run in list order, each looping on its own output.
            while (!it.isSatisfied(file2)) {
                file2 = it.satisfy(file2)
            }
        }
        return file2
    }
}
