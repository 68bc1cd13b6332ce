/*
 * Shows remote images with Coil's AsyncImage, loaded through whichever ImageLoader
 * LocalImageLoader currently provides, with no content description. Both functions build an
 * ImageRequest from the value returned by the model lambda. One optionally fixes the request size
 * and takes a caller content scale that defaults to Crop; the other applies a list of
 * transformations and always crops.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import app.draggable.ConstantCallable
import coil3.Extras
import coil3.ImageLoader
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.transformations
import coil3.transform.Transformation
import kotlinx.collections.immutable.ImmutableList

/**
 * Reading this without an enclosing provider calls the default factory ConstantCallable(1).
 * Because it is static, providing a different loader recomposes the whole provided subtree.
 */
val LocalImageLoader = staticCompositionLocalOf<ImageLoader>(ConstantCallable(1))

/**
 * A Coil Extras key whose default value, used when a request sets none, is the string page.
 */
val PageExtraKey = Extras.Key<String>("page")

@Composable
fun RemoteImage(model: () -> Any?, modifier: Modifier = Modifier, size: Int? = null, contentScale: ContentScale = ContentScale.Crop) {
    val context = LocalContext.current
    val alignment = Alignment.Center
    // The request is rebuilt only when the model lambda instance changes; a new size or context
    // alone reuses the cached request, and model() runs once per rebuild.
    val request = remember(model) {
        val builder = ImageRequest.Builder(context)
        builder.data(model())
        if (size != null) {
            builder.size(size)
        }
        builder.build()
    }
    AsyncImage(
        model = request,
        contentDescription = null,
        imageLoader = LocalImageLoader.current,
        modifier = modifier,
        alignment = alignment,
        contentScale = contentScale
    )
}

@Composable
fun TransformedRemoteImage(model: () -> Any?, modifier: Modifier = Modifier, transformations: ImmutableList<Transformation>) {
    val contentScale = ContentScale.Crop
    val context = LocalContext.current
    // Only model is a key here too, so a changed transformations list alone keeps the earlier
    // request.
    val request = remember(model) {
        val builder = ImageRequest.Builder(context)
        builder.data(model())
        builder.transformations(transformations)
        builder.build()
    }
    AsyncImage(
        model = request,
        contentDescription = null,
        imageLoader = LocalImageLoader.current,
        modifier = modifier,
        contentScale = contentScale
    )
}
