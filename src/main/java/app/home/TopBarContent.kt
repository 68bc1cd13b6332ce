/*
 * Shows the premium button only for users who are not premium; otherwise nothing is drawn. The
 * test tag lets UI tests find the button.
 */
package app.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.ui.ClickableTextSurface
import com.lansavia.image.compressor.R

@Composable
fun TopBarContent(isPremium: Boolean, onPremiumClick: () -> Unit) {
    if (!isPremium) {
        ClickableTextSurface(
            modifier = Modifier.testTag("premium_button"),
            text = stringResource(R.string.premium),
            onClick = onPremiumClick
        )
    }
}
