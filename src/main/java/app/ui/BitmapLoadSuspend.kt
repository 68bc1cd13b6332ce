package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import coil3.BitmapImage
import coil3.ImageLoader
import coil3.request.ImageRequest

// Loads the request and stores the bitmap, or null when the result holds no bitmap
private suspend fun MutableState<ImageBitmap?>.loadBitmap(
    loader: ImageLoader,
    request: ImageRequest
) {
    // Any result whose image is not a BitmapImage, including one with no image, stores null.
    val bitmap = loader.execute(request).let { (it.image as? BitmapImage)?.bitmap?.asImageBitmap() }
    value = bitmap
}
