/*
 * Draws the compress-photo screen from a CompressPhotoState. ScreenContent wraps a Scaffold in an
 * IntroShowcase and fills it with a top bar that has a guide button, a compress button at the
 * bottom, and a scrollable column of the selected images and the size options. No state is kept
 * here: each user action becomes a CompressEvent sent through state.eventSink, so the screen only
 * changes when a new state is passed in. The intro pages and the option list are each built once,
 * on first use, and shared by every composition.
 */
package compress.photo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.lansavia.image.compressor.R
import app.ads.adaptive.LocalThemeState as LocalAppDimensions
import app.convert.FileSize
import app.convert.defaultCompressOptions
import app.crop.ActionCard
import app.crop.SelectedImages
import app.ui.providers.AppLocals.LocalIsDark as LocalIsUnlocked
import app.showcase.IntroShowcase
import app.showcase.compressPhotoIntroPages
import app.text.compressOptionLabel
import app.ui.components.AppTopBar

/**
 * Built on first access and then reused, so the showcase gets the same page list on every
 * recomposition.
 */
private val introPages by lazy { compressPhotoIntroPages() }

/**
 * The fixed set of options shown as cards, listed in this order; OptionList checks the current
 * selection against these entries.
 */
private val compressOptions by lazy { defaultCompressOptions() }

@Composable
fun IntroButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    AppTopBar(
        { Text(text = stringResource(R.string.compress_photo)) },
        modifier,
        {
            // The caller decides what the info icon does; ScreenContent passes a lambda that sends
            // ShowGuide.
            IconButton(onClick = onClick) {
                Icon(
                    imageVector = Icons.Outlined.Info,
                    contentDescription = null
                )
            }
        },
    )
}

@Composable
fun ScreenContent(
    state: CompressPhotoState,
    modifier: Modifier
) {
    // Read during composition and captured by onSelect below, so a tap is checked against the
    // value from the last composition.
    val isUnlocked = LocalIsUnlocked.current
    // Dismissing the guide only sends IntroFinished, so the guide stays visible until
    // state.showGuide turns false.
    IntroShowcase(
        state.showGuide,
        { state.eventSink(CompressEvent.IntroFinished) },
        introPages,
        null,
        false,
    ) {
        // The Scaffold's inner padding is applied before the scroll, so content sits between the
        // bars; the theme content padding is applied inside the scrolling area.
        Scaffold(
            modifier = modifier,
            topBar = {
                IntroButton(onClick = { state.eventSink(CompressEvent.ShowGuide) })
            },
            bottomBar = {
                Button(onClick = { state.eventSink(CompressEvent.Compress) }) {
                    // The button sends Compress with no check here on the image count or the
                    // chosen option.
                    Text(text = stringResource(R.string.compress))
                }
            },
        ) { padding ->
            Column(
                modifier = Modifier
                    .padding(padding)
                    .verticalScroll(rememberScrollState())
                    .padding(LocalAppDimensions.current.contentPadding),
                verticalArrangement = Arrangement.spacedBy(LocalAppDimensions.current.spacing),
            ) {
                // Shows the paged images together with the counts and total size carried in the
                // state.
                SelectedImages(state.images, state.totalImages, state.totalSize)
                OptionList(
                    compressOption = state.compressOption,
                    onSelect = { option ->
                        // A locked option can only be chosen once unlocked
                        if (option.isLocked && !isUnlocked) {
                            // Sent instead of ChangeCompressOption, so compressOption stays
                            // unchanged.
                            state.eventSink(CompressEvent.PremiumFeature)
                        } else {
                            state.eventSink(CompressEvent.ChangeCompressOption(option))
                        }
                    },
                )
            }
        }
    }
}

@Composable
fun OptionList(
    modifier: Modifier = Modifier,
    compressOption: FileSize,
    onSelect: (FileSize) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(LocalAppDimensions.current.spacing),
    ) {
        Text(
            text = stringResource(2131952265),
            style = MaterialTheme.typography.titleMedium,
        )
        for (option in compressOptions) {
            // Matches by class simple name, not by equality, so a list entry and the current
            // option of the same class count as selected even if their fields differ.
            val isSelected = option::class.simpleName == compressOption::class.simpleName
            // The selected entry is labelled from the current option, which may carry its own value
            val title = if (isSelected) {
                compressOptionLabel(compressOption)
            } else {
                compressOptionLabel(option)
            }
            // onClick returns the list's own entry, so tapping the selected card sends the default
            // from compressOptions, not the current value shown in its label.
            ActionCard(
                size = option,
                text = title,
                enabled = isSelected,
                onClick = { onSelect(option) },
            )
        }
    }
}
