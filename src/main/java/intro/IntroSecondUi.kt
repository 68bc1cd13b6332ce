/*
 * Draws the second intro screen: a scaffold padded for the navigation bars holds a flexible
 * spacer, a card listing the feature options with tinted icon badges, and a continue button.
 * Entering composition logs one analytics event, and pressing the button hands control to the
 * state's continueIntro. The option list is a fixed top-level immutable list read in declaration
 * order, and the card is measured through one remembered WeightLayoutBlock.
 */
package intro

import android.os.Build

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.lansavia.image.compressor.R
import com.zipoapps.premiumhelper.PremiumHelper

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

import app.ads.adaptive.LocalThemeState as LocalDimensions

/**
 * Fixed order of the options shown in the card; each tint is an ARGB color given as a Long and
 * becomes the container color of that option's icon badge.
 */
val options: ImmutableList<HomeAction> = persistentListOf(
    HomeAction(
        labelRes = R.string.upscale, iconRes = R.drawable.crop_circle, iconContentTint = Color(
            4280969698L
        )
    ),
    HomeAction(
        labelRes = R.string.ai_enhance, iconRes = R.drawable.crop_circle2, iconContentTint = Color(
            4294955356L
        )
    ),
    HomeAction(
        labelRes = R.string.ai_retouch, iconRes = R.drawable.crop_circle3, iconContentTint = Color(
            4278248332L
        )
    ),
    HomeAction(
        labelRes = R.string.ai_expand, iconRes = R.drawable.crop_circle4, iconContentTint = Color(
            4293995402L
        )
    )
)

/**
 * Draws a 43 dp surface holding one icon, with a 9 dp shadow drawn outside the shape since clip is
 * false; shadowColor defaults to the container color so the shadow matches the badge.
 */
@Composable
fun IntroItem(
    modifier: Modifier = Modifier,
    shape: Shape = MaterialTheme.shapes.small,
    painter: Painter,
    contentColor: Color,
    containerColor: Color,
    shadowColor: Color = containerColor,
) {
    // Colored shadows are only applied from API 28 on
    val shadow = if (Build.VERSION.SDK_INT < 28) {
        Modifier.shadow(elevation = 9.dp, shape = shape, clip = false)
    } else {
        Modifier.shadow(
            elevation = 9.dp,
            shape = shape,
            clip = false,
            ambientColor = shadowColor,
            spotColor = shadowColor
        )
    }
    // The caller's modifier is applied before the fixed size and the shadow, so the caller cannot
    // change the 43 dp size.
    Surface(
        modifier = modifier.size(43.dp).then(shadow),
        shape = shape,
        color = containerColor,
        contentColor = contentColor,
    ) {
        // A null content description marks the icon as decorative; the label text next to it in
        // the row carries the meaning.
        Icon(painter = painter, contentDescription = null)
    }
}

@Composable
fun IntroScaffold(state: IntroSecondState, modifier: Modifier) {
    // Content insets are limited to the navigation bars, so innerPadding covers those bars but not
    // the status bar.
    Scaffold(
        modifier = modifier,
        contentWindowInsets = WindowInsets.navigationBars,
        content = { innerPadding ->
            Column(
                modifier = Modifier.padding(innerPadding),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                IntroSecondContent()
                // The button only forwards to continueIntro; what happens next is decided by the
                // state.
                Button(onClick = { state.continueIntro() }) {
                    Text(text = stringResource(R.string.intro_continue))
                }
            }
        }
    )

    // Keyed on Unit, so the screen event is logged once when this composable enters composition
    // and not again on recomposition; it repeats only if the screen leaves and comes back.
    LaunchedEffect(Unit) {
        PremiumHelper.getInstance().analytics.logEvent("intro_screen_2", emptyMap())
    }
}

@Composable
fun IntroSecondContent(
    modifier: Modifier = Modifier
) {
    // Capping the height at 780 dp bounds the column, which is what lets the weighted spacer below
    // take a finite share instead of growing with a tall screen.
    Column(
        modifier = modifier.heightIn(max = 780.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The empty weighted surface fills whatever height is left above the card, pushing the
        // card toward the bottom of the column; fill = true makes it take that whole share.
        Surface(
            modifier = Modifier.fillMaxWidth(1.0f).weight(1.0f, true)
        ) { }
        val shape = MaterialTheme.shapes.small
        val horizontalPadding = LocalDimensions.current.horizontalPadding
        // remember keeps one measure block across recompositions, so the layout modifier receives
        // the same instance each time.
        val measureBlock = remember { WeightLayoutBlock() }
        Card(
            modifier = Modifier
                .padding(horizontal = horizontalPadding)
                .widthIn(max = 400.dp)
                .layout(measureBlock),
            shape = shape
        ) {
            // One row per option, in list order, with the badge followed by its label.
            options.forEach { action ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    IntroItem(
                        painter = painterResource(action.iconRes),
                        contentColor = Color.White,
                        containerColor = action.iconContentTint
                    )
                    Text(text = stringResource(action.labelRes))
                }
            }
        }
    }
}
