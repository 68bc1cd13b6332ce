/*
 * Renders the crop screen: a top bar that sends Save and PopBackStack, a bottom row of
 * aspect-ratio buttons that sends AspectRatioChanged, and a body that shows the image inside the
 * crop frame at the selected ratio. Every user action leaves through state.eventSink, and the
 * screen reads the path, the crop state and the selected ratio from the state the presenter
 * rebuilds. The list of ratio options is built once and reused on every recomposition.
 */
package cropphoto

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ads.adaptive.LocalThemeState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.platform.testTag
import com.lansavia.image.compressor.R
import app.convert.Option
import app.crop.AsyncCropImage
import app.crop.TonalButton
import app.presenter.AspectRatioProvider
import app.ui.components.AppTopBar

/**
 * Holds no state of its own; each callback only wraps an event into state.eventSink, so all
 * handling lives in CropPhotoEventHandler.
 */
@Composable
fun CropPhotoContent(
    state: CropPhotoState,
    modifier: Modifier
) {

    Scaffold(
        topBar = {
            CropPhotoTopBar(
                modifier = Modifier,
                onSave = { state.eventSink(CropPhotoEvent.Save) },
                onBack = { state.eventSink(CropPhotoEvent.PopBackStack) })
        },

        bottomBar = {
            AspectRatioPicker(
                selectedAspectRatio = state.selectedAspectRatio,
                eventSink = { state.eventSink.invoke(CropPhotoEvent.AspectRatioChanged(it)) }
            )
        },
        modifier = modifier

    ) { padding ->
        // The image is drawn with the crop frame over it (AsyncCropImage), at the chosen ratio.
        AsyncCropImage(
            modifier = Modifier.padding(padding).fillMaxWidth(),
            path = state.path,
            state = state.videoCropperState,
            aspectRatio = state.selectedAspectRatio
        )
    }
}

@Composable
fun CropPhotoTopBar(
    modifier: Modifier,
    onBack: () -> Unit,
    onSave: () -> Unit = {},
) {

    // The title slot gets CropPhotoDefaults.cachedLambda, an empty composable, so the bar shows no
    // title text.
    AppTopBar(
        title = CropPhotoDefaults.cachedLambda,
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        // Save sends CropPhotoEvent.Save, which returns the crop to the editor.
        actions = {
            TextButton(onClick = onSave, modifier = Modifier.testTag("crop_save")) {
                Text(stringResource(R.string.save))
            }
        }
    )
}

/**
 * Built on first read and kept for the process. If the provider's result is not a List the cast
 * throws then, while a list of another element type fails only where its elements are used as
 * Option.
 */
@Suppress("UNCHECKED_CAST")
val lazyDefaults = lazy { AspectRatioProvider(2).invoke() as List<Option> }

@Composable
fun AspectRatioPicker(
    selectedAspectRatio: Option,
    eventSink: (Option) -> Unit
) {
    // Scrolling is turned off, so options that do not fit the row's width cannot be reached by
    // swiping. Padding and spacing come from the current theme.
    LazyRow(
        contentPadding = PaddingValues(
            horizontal = LocalThemeState.current.horizontalPadding
        ),
        horizontalArrangement = Arrangement.spacedBy(LocalThemeState.current.itemSpacing),
        userScrollEnabled = false,
        reverseLayout = false
    ) {
        val options = lazyDefaults.value
        val selected = selectedAspectRatio
        // Passes the count, a null key (items are keyed by position) and IndexedItemGetter as the
        // content-type lookup.
        items(
            options.size,
            null,
            IndexedItemGetter(options)
        ) { item ->

            AspectRatioItemContent(
                options = options,
                selected = selected,
                eventSink = eventSink,
            ).Content(item)
        }
    }
}

// Content type lookup: every item shares the same (null) content type.
private class IndexedItemGetter(private val items: List<Option>) : Function1<Int, Any?> {
    /**
     * Indexing the list first means an index outside 0 until size throws IndexOutOfBoundsException
     * instead of returning null.
     */
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}

/**
 * A new instance is made for each item on each composition, and it carries only the shared option
 * list, the selection and the sink.
 */
private class AspectRatioItemContent
    (
    private val options: List<Option>,
    private val selected: Option,
    private val eventSink: (Option) -> Unit,
) {

    @Composable

    fun Content(
        index: Int
    ) {
        val option = options.get(index)
        // Selection is decided by Option's equals against the presenter's current value.
        val isSelected = (option == selected)
        val onClick: () -> Unit = {
            eventSink.invoke(option)
        }
        // A Fixed option's value becomes the button width and any other option gets 1f; for
        // example, a Fixed option with value 1.5 gives a width of 1.5, and Free gives 1.
        val x = (option as? Option.Fixed)?.value ?: 1f
        // Fixed options show only their own label, and any other option shows the aspect-ratio
        // icon with the "free" string.
        val icon = if (option is Option.Fixed) {
            null
        } else {
            painterResource(R.drawable.aspect_ratio_24dp)
        }
        val label = (option as? Option.Fixed)?.label
            ?: stringResource(R.string.free)

        // The selection is passed to the button through its enabled parameter.
        TonalButton(
            enabled = isSelected,
            onClick = onClick,
            width = x,
            icon = icon,
            label = label
        )
    }
}
