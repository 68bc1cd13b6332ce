/*
 * Bottom bar shown while images are selected. It has a clear button at the start, the selection
 * count and total size in the middle, and a pill-shaped continue control pushed to the end. It is
 * an extension on ShowcaseTargetFactory so the continue control can be registered with applyTarget
 * as showcase target 0. The clear and continue actions are only forwarded to the callbacks, and
 * the bar holds no state of its own.
 */
package app.ui.imgcompress

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ads.adaptive.LocalAppDimensions
import app.format.formatAsSize
import app.modifier.autoMirror
import app.showcase.ShowcaseTargetFactory
import app.ui.AppBottomNavigationBar
import app.ui.AppIconButton

@Composable
fun ShowcaseTargetFactory.SelectionSheet(
    modifier: Modifier = Modifier,
    selectedImagesCount: Int,
    size: () -> Long,
    onClearClicked: () -> Unit,
    onContinueClicked: () -> Unit,
) {
    AppBottomNavigationBar(
        modifier = modifier,
        containerColor = MaterialTheme.colorScheme.primary,
    ) {
        // Tapping this button calls onClearClicked directly, with no confirmation step.
        AppIconButton(
            modifier = Modifier.padding(start = 4.dp),
            imageVector = e0.a_2.a(),
            contentDescription = stringResource(R.string.img_compress_screen_label_clearAll),
            onClick = onClearClicked,
        )
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The count is passed as the format argument of the string resource.
            Text(
                text = stringResource(R.string.img_compress_screen_info_item_selected, selectedImagesCount),
                style = MaterialTheme.typography.displaySmall
            )

            Spacer(modifier = Modifier.height(2.dp))

            // The size lambda is called each time this text recomposes, so the shown total
            // reflects its value at that moment.
            Text(
                text = size().formatAsSize(),
                style = MaterialTheme.typography.bodyMedium
            )
        }
        // The weighted spacer takes up all leftover width, pushing the continue control to the end
        // of the bar.
        Spacer(modifier = Modifier.weight(1f))
        // Modifier order matters here. Clip comes before clickable so the press indication is
        // drawn inside the circle. Padding comes after clickable, so the padded area is also
        // tappable. The test tag "continue" lets UI tests find the control.
        Row(
            modifier = Modifier
                .clip(CircleShape)
                .fillMaxHeight()
                .clickable(onClick = onContinueClicked)
                .padding(horizontal = LocalAppDimensions.current.horizontalPadding)
                .testTag("continue")
                .applyTarget(0),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.common_action_continue),
                modifier = Modifier.padding(start = 8.dp),
                style = MaterialTheme.typography.labelLarge
            )
            // The icon has no content description because the "continue" text beside it already
            // labels the control.
            Icon(
                painter = painterResource(2131231017),
                contentDescription = null,
                modifier = Modifier.size(LocalAppDimensions.current.iconSize).autoMirror()
            )
        }
    }
}
