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
import coil.request.ImageRequest
import components.AppSurface
import components.AppTopBar
import app.ui.BottomBarAction
import components.LocalImageLoader
import components.loadImageBitmap
import container.EditorContainer
import app.convert.Image2
import app.convert.PageSize2
import app.convert.ResizeMode
import theme.LocalAppDimensions
import viewmodel.ViewModelHolder

/**
 * Built on the first read of value and shared by every caller afterwards; Kotlin's default lazy
 * synchronizes that first build.
 */
val lazyPlaceholder = lazy { createPlaceholder() }

/**
 * Same single build as lazyPlaceholder, so reading it on every recomposition of EditPhotoContent
 * does not rebuild the defaults.
 */
val lazyDefaults = lazy { createDefaults() }

@Composable
fun PhotoEditPanel(enabled: Boolean, onEvent: (BottomBarAction) -> Unit) {
    AppSurface(
        containerColor = MaterialTheme.colorScheme.primary,
        contentPadding = PaddingValues(horizontal = 10.dp, vertical = 2.dp),
    ) {
        EditBottomBarContent(enabled, onEvent)
    }
}

@Composable
fun EditActionBar(
    viewModel: ViewModelHolder,
    modifier: Modifier = Modifier,
    enabled: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
) {
    AppTopBar(
        { EditActionBarTitle(enabled) },
        modifier,
        { BackNavigationIcon(onClick) },
        { EditActionBarActions(viewModel, onLongClick) },
    )
}

@Composable
fun EditPhotoContent(state: EditPhotoState, modifier: Modifier) {
    val images = state.images
    // Keyed on state so the callback is rebuilt only when a different state object arrives, not on
    // every recomposition.
    val onRefresh = remember(state) { { state.refresh() } }
    val defaults = lazyDefaults.value
    EditorContainer(state.containerState, onRefresh, defaults, null, false) {
        EditPhotoPages(modifier, state, images)
    }
}

@Composable
fun EditedImageCard(image: Image2, state: EditPhotoState) {
    val resultHolder = remember { mutableStateOf<ImageBitmap?>(null) }
    val context = LocalContext.current
    val label = image.name
    val request =
        remember(label) {
            ImageRequest.Builder(context).data(label).build()
        }
    val loader = LocalImageLoader.current
    // Keyed on Unit: the load runs once each time the card enters composition, even if the request
    // is rebuilt later.
    LaunchedEffect(Unit) { loadImageBitmap(resultHolder, loader, request) }
    // Takes the holder's value only at first composition; after that it changes only through the
    // cropper.
    val bitmapResult = remember { mutableStateOf(resultHolder.value) }
    // The displayed bitmap is recycled when the card leaves the composition.
    DisposableEffect(Unit) { BitmapRecycler(bitmapResult) }
    Box(
        modifier = Modifier.fillMaxWidth().heightIn(max = 450.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Square is the fallback only for a FixedRatio without a ratio; with no policy no ratio is
        // applied at all.
        var aspect = 1.0f
        var modifier = Modifier.fillMaxWidth()
        val policy = state.fitStrategy
        val originalSize = PageSize2.Dimensions(image.width, image.height)
        // The card takes the fixed ratio, the page's pixel ratio or the preset's ratio for this image.
        if (policy != null) {
            if (policy is ResizeMode.FixedRatio) {
                val ratio = policy.ratio
                if (ratio != null) {
                    aspect = ratio
                }
                modifier = modifier.aspectRatio(aspect)
            } else {
                val pageSize = state.pageSize
                val dimensions = pageSize as? PageSize2.Dimensions
                if (dimensions != null) {
                    // For example, a 1200 x 1600 page gives 0.75; toFloat keeps the division from
                    // truncating to zero.
                    aspect = dimensions.width.toFloat() / dimensions.height
                    modifier = modifier.aspectRatio(aspect)
                } else {
                    val preset = pageSize as? PageSize2.Preset
                    // A preset with no ratio for this image leaves the card at its natural height,
                    // capped at 450 dp.
                    val presetRatio = preset?.aspectRatioFor(originalSize)
                    if (presetRatio != null) {
                        aspect = presetRatio
                        modifier = modifier.aspectRatio(aspect)
                    }
                }
            }
        }
        Surface(modifier = modifier) {
            val processedImage = remember { mutableStateOf<ImageBitmap?>(null) }
            // Runs again whenever a newly loaded bitmap arrives, replacing the effect layer.
            LaunchedEffect(resultHolder.value) {
                EditedImageLoader(resultHolder, processedImage)()
            }
            // Crops again when either the loaded bitmap or the crop rectangle changes.
            LaunchedEffect(resultHolder.value, state.cropResult) {
                BitmapCropper(resultHolder, state, bitmapResult)()
            }
            EditedImageLayers(image, processedImage.value, bitmapResult.value)
        }
    }
}

@Composable
fun EditPhotoScreen(state: EditPhotoState) {
    // Nothing is shown until an image is set.
    if (state.image != null) {
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(LocalAppDimensions.current.contentPadding),
        ) {
            EditedImageCard(state.image, state)
            Spacer(modifier = Modifier.height(14.dp))
            Row {
                ProvideTextStyle(MaterialTheme.typography.titleMedium) {
                    EditPhotoActions(state)
                }
            }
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
