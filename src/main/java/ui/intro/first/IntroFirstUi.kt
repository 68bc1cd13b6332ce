/*
 * Draws the first onboarding page: a title, an illustration that fills the height left over, a
 * bold caption, and a continue button whose click sends IntroFirstEvent.Continue through
 * state.eventSink. The window width class picks the illustration layout: images side by side with
 * a rotated logo for tablets, or stacked images otherwise. An analytics event is logged when the
 * page enters composition.
 */
package ui.intro.first

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.lansavia.image.compressor.R
import window.LocalWindowSizeClass
import app.ads.adaptive.LocalThemeState as LocalDimensions
import app.ui.AppButton
import app.ui.LeadingImage
import app.ui.TrailingImage
import app.ui.pageImage
import com.zipoapps.premiumhelper.PremiumHelper

@Suppress("ComposableNaming")
@Composable
fun IntroFirstUi(state: IntroFirstState, modifier: Modifier) {
    val windowSizeClass = LocalWindowSizeClass.current
    // Medium width class or wider counts as a tablet. The value is keyed on windowSizeClass, so it
    // is recomputed only when windowSizeClass changes.
    val isTablet = remember(windowSizeClass) { windowSizeClass.widthSizeClass >= WindowWidthSizeClass.Medium }

    // The Scaffold's inner padding is applied before fillMaxSize and the theme's contentPadding,
    // so the content clears the scaffold insets first and then gets the app's own inset. Children
    // are spaced by itemSpacing.
    Scaffold(modifier = modifier) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .padding(LocalDimensions.current.contentPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.itemSpacing)
        ) {
            Text(
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(top = 10.dp, bottom = 6.dp),
                text = stringResource(id = R.string.onboarding_title_1),
                style = MaterialTheme.typography.displayLarge
            )

            // weight(1f) gives the illustration all the height left after the title, caption and
            // button are measured. Phones add 20dp below it and tablets add none.
            IntroIllustration(
                modifier = Modifier
                    .weight(1f)
                    .padding(bottom = if (!isTablet) 20.dp else 0.dp),
                isTablet = isTablet,
            )

            Text(
                style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold),
                color = MaterialTheme.colorScheme.onTertiaryContainer,
                text = stringResource(id = R.string.onboarding_text_1)
            )

            // The positional arguments are the label, a modifier tagged continue so UI tests can
            // find the button, a false flag passed as is, and the click handler that emits
            // Continue.
            AppButton(
                stringResource(id = R.string.onboarding_continue),
                Modifier.testTag("continue"),
                false,
                { state.eventSink(IntroFirstEvent.Continue) }
            )
        }
    }

    // Keyed on Unit, so the event is logged once each time IntroFirstUi enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        // Tracking intro screen show
        PremiumHelper.getInstance().analytics.logEvent("intro_screen_1", emptyMap())
    }
}

/**
 * The caller's modifier is applied before the fixed 90dp size, so rotation and similar changes
 * wrap the sized logo. The click handler does nothing.
 */
@Composable
fun IntroLogo(modifier: Modifier = Modifier) {
    pageImage(
        onClick = {},
        modifier = modifier.size(90.dp),
    )
}

@Composable
fun IntroIllustration(modifier: Modifier, isTablet: Boolean) {
    // The outer Box takes the caller's weighted modifier. The inner Box centres and stacks its
    // children, so the logo, drawn last, sits over the middle of the images.
    Box(modifier = modifier) {
        Box(
            contentAlignment = Alignment.Center,
        ) {
            if (isTablet) {
                // The Row is capped at 650dp wide. Both images use weight 1f with fill, so they
                // split the width left after the 17dp spacer equally, for example (650 − 17) / 2 =
                // 316.5dp each at the cap.
                Row(
                    modifier = Modifier.widthIn(max = 650.dp)
                ) {
                    LeadingImage(
                        Modifier.weight(1f, true),
                        R.drawable.tablet_onboarding,
                        null,
                    )
                    Spacer(modifier = Modifier.width(17.dp))
                    TrailingImage(
                        Modifier.weight(1f, true),
                        R.drawable.tablet_onboarding,
                        null,
                        null,
                    )
                }
                // Only the tablet layout turns the logo by 270 degrees. The phone branch leaves it
                // upright.
                IntroLogo(Modifier.rotate(270f))
            } else {
                // The vertical counterpart of the tablet row: height is capped at 650dp, and the
                // images share it equally around a 17dp spacer.
                Column(
                    modifier = Modifier.heightIn(max = 650.dp)
                ) {
                    LeadingImage(
                        Modifier.weight(1f, true),
                        R.drawable.tablet_onboarding,
                        null,
                    )
                    Spacer(modifier = Modifier.height(17.dp))
                    TrailingImage(
                        Modifier.weight(1f, true),
                        R.drawable.tablet_onboarding,
                        null,
                        null,
                    )
                }
                IntroLogo()
            }
        }
    }
}
