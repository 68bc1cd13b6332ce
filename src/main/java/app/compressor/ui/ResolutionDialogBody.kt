/*
 * Renders the save dialog's body: a title, a preview of the current background choice, three
 * background options and a save button. The caller owns all the state. selection holds the chosen
 * Background, options holds the ARGB color shown by the colored option, and setting query to true
 * asks the caller to open a color picker. Tapping an option writes selection. The button finishes
 * the overlay with a SaveEvent.Save that carries whatever selection holds at that moment.
 */
package app.compressor.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.convert.Background
import com.slack.circuit.overlay.OverlayNavigator
import com.lansavia.image.compressor.R
import app.ads.adaptive.LocalThemeState as LocalDimensions

/**
 * The parameter named modifier is the overlay navigator, not a layout Modifier. Calling finish on
 * it ends the overlay with the given event.
 */
@Composable
internal fun ResolutionDialogBody(
    owner: SaveDialog,
    modifier: OverlayNavigator<SaveEvent>,
    selection: MutableState<Background>,
    options: MutableIntState,
    query: MutableState<Boolean>
) {
    // Vertical scrolling keeps the preview, options and button reachable when the dialog is short.
    // The horizontal padding is read from the LocalDimensions composition local.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = LocalDimensions.current.horizontalPadding, vertical = 30.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            stringResource(2131951694),
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge,
        )
        // Preview of the chosen background, shaped like the page when its ratio is known.
        Surface(
            modifier = Modifier
                .padding(vertical = 10.dp)
                .fillMaxWidth()
                .heightIn(max = 300.dp)
                .aspectRatio(owner.scale ?: 1f, matchHeightConstraintsFirst = true),
            shape = MaterialTheme.shapes.small,
        ) {
            // The surface above falls back to a square ratio when owner.scale is null. Its height
            // is capped at 300 dp. The preview reads selection, so it changes whenever an option
            // or a picked color changes selection.
            SaveStatusRow(owner, selection)
        }
        // Blurred and cropped are marked selected by equality with their objects, and colored is
        // matched by type. Any stored color therefore marks the colored option.
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            BackgroundOption(
                selected = selection.value == Background.BlurredBackground,
                label = stringResource(2131951654),
                onClick = { selection.value = Background.BlurredBackground },
            )
            // The swatch draws the options color, not the color stored in selection. Tapping the
            // swatch only sets query, so the caller opens the picker. Tapping the row selects
            // ColoredBackground with the current options color.
            BackgroundOption(
                selected = selection.value is Background.ColoredBackground,
                label = stringResource(2131951723),
                trailing = {
                    Box(
                        Modifier
                            .size(24.dp)
                            .background(Color(options.intValue), CircleShape)
                            .clickable { query.value = true }
                    )
                },
                onClick = { selection.value = Background.ColoredBackground(options.intValue) },
            )
            BackgroundOption(
                selected = selection.value == Background.CroppedBackground,
                label = stringResource(2131951775),
                onClick = { selection.value = Background.CroppedBackground },
            )
        }
        // The result is read when the button is tapped, so the latest option or color choice is
        // the one saved.
        PrimaryButton(
            text = stringResource(2131951824),
            modifier = Modifier.fillMaxWidth(),
            onClick = { modifier.finish(SaveEvent.Save(selection.value)) },
        )
    }
}
