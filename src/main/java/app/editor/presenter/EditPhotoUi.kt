/*
 * Composes the photo edit screen: an intro showcase wraps the content, and its finish callback
 * sends IntroFinished. Each image gets a card above its top bar. The card loads its picture into
 * resultHolder. Two effects derive the displayed layers from it: EditedImageLoader writes a
 * processed copy into processedImage, and BitmapCropper writes the cropped region into
 * bitmapResult. The card's aspect ratio follows state.fitStrategy and state.resolution, and
 * bitmapResult's bitmap is recycled when the card is disposed.
 */
package app.editor.presenter

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil3.request.ImageRequest
import app.ui.LocalImageLoader
import components.loadImageBitmap
import app.convert.Image2
import app.convert.PageSize2
import app.convert.ResizeMode
import app.showcase.IntroShowcase

/**
 * createDefaults runs on first read, and every later composition reuses its result.
 */
val lazyDefaults = lazy { createDefaults() }

@Composable
fun EditPhotoContent(state: EditPhotoState, modifier: Modifier) {
    val images = state.images
    // Remembered per state, so the showcase gets the same callback instance across recompositions
    // until the state object changes.
    val onRefresh = remember(state) { { state.eventSink(EditEvent.IntroFinished) } }
    val defaults = lazyDefaults.value
    IntroShowcase(state.showGuide, onRefresh, defaults, null, false) {
        IntroShowcaseContent(modifier, state, images)
    }
}

@Composable
fun EditedImageCard(image: Image2, state: EditPhotoState) {
    // Holds the raw loaded bitmap and stays null until loadImageBitmap fills it; each new value
    // restarts the effects keyed on it.
    val resultHolder = remember { mutableStateOf<ImageBitmap?>(null) }
    val context = LocalContext.current
    val label = image.path
    val request =
        remember(label) {
            ImageRequest.Builder(context).data(label).build()
        }
    val loader = LocalImageLoader.current
    // Keyed on the request: the load runs when the card enters composition and again whenever the
    // request is rebuilt.
    LaunchedEffect(request) { loadImageBitmap(resultHolder, loader, request) }
    // Seeded with whatever resultHolder holds at first composition; after that, only BitmapCropper
    // writes to it.
    val bitmapResult = remember { mutableStateOf(resultHolder.value) }
    // The displayed bitmap is recycled when the card leaves the composition.
    DisposableEffect(Unit) { BitmapRecycler(bitmapResult) }
    Box(
        modifier = Modifier.fillMaxWidth().heightIn(max = 450.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Square is the fallback only for a Fit without a ratio; with no policy no ratio is
        // applied at all.
        var aspect = 1.0f
        var modifier = Modifier.fillMaxWidth()
        val policy = state.fitStrategy
        val originalSize = PageSize2.Custom(image.width, image.height)
        // The card takes the fixed ratio, the page's pixel ratio or the preset's ratio for this image.
        if (policy != null) {
            // Fit never consults state.resolution; every other policy derives the ratio from the
            // page size instead.
            if (policy is ResizeMode.Fit) {
                val ratio = policy.aspectRatio
                if (ratio != null) {
                    aspect = ratio
                }
                modifier = modifier.aspectRatio(aspect)
            } else {
                val pageSize = state.resolution
                val dimensions = pageSize as? PageSize2.Custom
                if (dimensions != null) {
                    // Converting width before dividing keeps the fraction; for example, 1200 by
                    // 1600 gives 0.75.
                    aspect = dimensions.width.toFloat() / dimensions.height
                    modifier = modifier.aspectRatio(aspect)
                } else {
                    val preset = pageSize as? PageSize2.FixedWidth
                    // A null ratio from the preset, or a page size of some other kind, leaves the
                    // card without an aspect ratio modifier.
                    val presetRatio = preset?.ratio(originalSize)
                    if (presetRatio != null) {
                        aspect = presetRatio
                        modifier = modifier.aspectRatio(aspect)
                    }
                }
            }
        }
        Surface(modifier = modifier) {
            val processedImage = remember { mutableStateOf<ImageBitmap?>(null) }
            // Reprocesses only when the loaded bitmap changes; a new crop result does not rerun
            // this layer.
            LaunchedEffect(resultHolder.value) {
                EditedImageLoader(resultHolder, processedImage)()
            }
            // Keyed on both the loaded bitmap and the crop result, so a newly loaded image or a
            // new crop recuts bitmapResult.
            LaunchedEffect(resultHolder.value, state.cropResult) {
                BitmapCropper(resultHolder, state, bitmapResult)()
            }
            // Either bitmap passed here is null until its effect has produced one.
            EditedImageLayers(image, processedImage.value, bitmapResult.value, policy)
        }
    }
}

@Composable
fun EditPhotoPreview(modifier: Modifier = Modifier, state: EditPhotoState, image: Image2) {
    Column(modifier = modifier) {
        Surface(
            modifier = Modifier.fillMaxWidth(1.0f),
        ) {
            EditedImageCard(image, state)
        }
        ProvideTextStyle(MaterialTheme.typography.labelMedium) {
            TopBarContent(image)
        }
    }
}
