/*
 * Stacks the process button above a ChipButton inside a Column that is padded with safePadding.
 */
package app.crop

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.ui.ChipButton
import app.ui.SecondaryButton
import app.ui.modifier.safePadding

@Composable
fun ProcessButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // The caller's modifier goes to SecondaryButton, not to the Column, so it and the 20dp/5dp
    // padding apply only to the button. The test tag lets UI tests find the button.
    Column(
        modifier = Modifier.safePadding()
    ) {
        // This button gets the enabled parameter.
        SecondaryButton(
            modifier = modifier
                .padding(
                    horizontal = 20.dp,
                    vertical = 5.dp
                )
                .testTag("process_button"),
            text = text,
            enabled = enabled,
            onClick = onClick
        )
        // ChipButton takes no arguments and is shown whatever the value of enabled.
        ChipButton()
    }
}
