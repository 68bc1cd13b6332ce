/*
 * Builds the card and button pieces of a resolution chooser. ResolutionCard wraps caller content
 * in a full-width card column with even spacing. ResolutionButton draws a full-width surface row
 * that holds a checkbox with its label, optionally followed by a trailing icon pushed to the far
 * end. The private ResolutionSurface joins the checkbox and the label text: both call the same
 * onClick and share one interaction source, so a tap on the label is reported on the checkbox's
 * source.
 */
package app.crop

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.TrailingIcon

/**
 * By default the unchecked checkmark uses the primary color, and the checked state fills the box
 * with primary and draws the mark in onPrimary. ResolutionButton passes no colors, so these
 * defaults are read from the current MaterialTheme on each call.
 */
@Composable
private fun ResolutionSurface(
    modifier: Modifier = Modifier,
    selected: Boolean,
    label: String,
    colors: CheckboxColors = CheckboxDefaults.colors().copy(
        uncheckedCheckmarkColor = MaterialTheme.colorScheme.primary,
        checkedBoxColor = MaterialTheme.colorScheme.primary,
        checkedCheckmarkColor = MaterialTheme.colorScheme.onPrimary,
    ),
    onClick: () -> Unit,
) {
    // remember keeps one interaction source across recompositions. Both the checkbox and the label
    // receive it, so their presses land on a single source.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Drop the minimum touch-target padding around the checkbox.
        CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 0.dp) {
            // onCheckedChange ignores the new checked value and only calls onClick, so the
            // caller's selected flag alone decides what the box shows.
            Checkbox(
                checked = selected,
                onCheckedChange = { onClick() },
                colors = colors,
                interactionSource = interactionSource,
            )
            // indication = null stops the label from drawing its own ripple. Its presses are
            // emitted on the shared source instead.
            Text(
                modifier = Modifier.clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onClick,
                ),
                text = label,
            )
        }
    }
}

/**
 * spacing is read as a dp count between children. The default bottom padding is 3dp larger than
 * the other three sides.
 */
@Composable
internal fun ResolutionCard(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(
        start = 17.dp,
        top = 17.dp,
        end = 17.dp,
        bottom = 20.dp,
    ),
    spacing: Float,
    content: @Composable ColumnScope.() -> Unit,
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.small,
    ) {
        Column(
            modifier = Modifier.padding(contentPadding),
            verticalArrangement = Arrangement.spacedBy(spacing.dp),
        ) {
            content()
        }
    }
}

@Composable
fun ResolutionButton(
    modifier: Modifier = Modifier,
    selected: Boolean,
    label: String,
    onClick: () -> Unit,
    showTrailingIcon: Boolean = false,
) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.small,
        color = MaterialTheme.colorScheme.surfaceVariant,
    ) {
        Column(modifier = Modifier.padding(vertical = 15.dp)) {
            Row(
                modifier = Modifier.padding(horizontal = 17.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ResolutionSurface(
                    selected = selected,
                    label = label,
                    onClick = onClick,
                )
                if (showTrailingIcon) {
                    // The weighted spacer takes the row's leftover width and pushes the icon to
                    // the end edge. Without the icon, no spacer is added and the row keeps its
                    // content width.
                    Spacer(Modifier.weight(1f))
                    TrailingIcon()
                }
            }
        }
    }
}
