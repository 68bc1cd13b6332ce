/*
 * A three-argument composable body: the arguments are a receiver scope, the Composer and change
 * flags, and kind chooses the content. Kind 0 draws a top-bar back button, kind 1 lays out an
 * intro page with a continue button, and any other kind shows a properties list. The captured
 * value is, respectively, the click handler, the intro state or the map, so it must match the
 * kind.
 */
package app.lambdas

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ads.adaptive.LocalAppDimensions
import app.properties.PropertiesList
import app.ui.components.AppButton
import app.ui.components.TopBarIconButton
import intro.IntroCallback
import intro.IntroComposables
import intro.IntroScaffold
import intro.IntroSecondState

@Suppress("UNCHECKED_CAST")
internal class ShowcaseScreenContent(
    private val captured: Any?, private val kind: Int
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        var flags = p3 as Int
        when (kind) {
            0 -> {
                val scope = p1 as RowScope

                // If the flags report no change and skipping is allowed, the button is not emitted
                // again.
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    TopBarIconButton(
                        drawableResId = R.drawable.ic_back,
                        contentDescription = stringResource(2131952277),
                        onClick = captured as () -> Unit
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                val padding = p1 as PaddingValues
                // When the caller has not yet reported whether padding changed, the composer is
                // asked and 4 (changed) or 2 (same) is merged in, so the skip check below sees the
                // answer.
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.changed(padding)) 4 else 2
                }
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    Column(
                        modifier = Modifier.padding(padding).fillMaxSize(),
                        verticalArrangement = Arrangement.spacedBy(LocalAppDimensions.current.itemSpacing),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // weight(1f) gives this box all the height left over after the button, and
                        // the 10 dp bottom padding keeps it clear of the button.
                        Box(modifier = Modifier.weight(1f).padding(bottom = 10.dp)) {
                            IntroScaffold()
                            // The surface is drawn after IntroScaffold in the same Box, so it sits
                            // on top, pinned to the top centre and 25 dp down.
                            Surface(
                                modifier = Modifier
                                    .align(Alignment.TopCenter)
                                    .composed(NoInspectorInfo, G.L0_2())
                                    .padding(top = 25.dp),
                                shape = P.f_2.a,
                                content = IntroComposables.surfaceContent
                            )
                        }

                        val state = captured as IntroSecondState
                        // IntroCallback is remembered per state object, so recompositions with the
                        // same state reuse one callback instance.
                        AppButton(
                            stringResource(2131951768),
                            Modifier.padding(LocalAppDimensions.current.buttonPadding).testTag("continue"),
                            false,
                            remember(state) { IntroCallback(state, 0) }
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                val scope = p1 as G.k_2

                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val map = captured as Map<*, *>?
                    if (map != null) {
                        PropertiesList(map)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
