package app.midenex

import com.lansavia.image.compressor.CompressImageApp
import coil3.ImageLoader
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Holds the dispatcher and image loader used to pre-cache server-driven image assets.
 */
class ImageCacher(
    val context: CompressImageApp,
) {
    /**
     * IO dispatcher, sized for blocking disk and network work.
     */
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
    val scope = ImageLoader(context)
}
