/*
 * Draws one bottom-bar entry as a centred column: a box holding the element built from
 * action.iconId, with an optional premium badge over its corner, then a 2dp gap and the label text
 * below. The enabled flag only decides whether the badge appears, and no click handling is
 * attached in this class.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ads.adaptive.AppColors
import app.ads.adaptive.AppShapes
import g0.E3_2
import g0.M3_2

class BottomBarItem(
    val action: BottomBarAction,
    val enabled: Boolean
) {
    @Composable
    operator fun invoke() {
        val enabled = enabled
        val action = action
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(contentAlignment = Alignment.TopStart) {
                // The content from action.iconId is sized by iconSize, read from the current
                // AppShapes.shapes value.
                g0.e1_2.a(
                    d1.b_2.a(action.iconId),
                    null,
                    Modifier.size(AppShapes.shapes.current.iconSize)
                )
                // The badge shows only for a premium action whose item is disabled; an enabled
                // premium item shows no badge.
                if (action.isPremium && !enabled) {
                    // The badge is aligned to the box's top-end corner, then shifted 5dp right and
                    // 8dp up so it sits over the icon's corner.
                    PremiumBadge(
                        Modifier.align(Alignment.TopEnd).offset(5.dp, (-8).dp),
                        null,
                        AppColors.premiumBadge,
                        E0.d0_2.e,
                        CircleShape,
                        3,
                        19.5f
                    )
                }
            }
            Spacer(Modifier.height(2.dp))
            E3_2.b(
                text = E0.L0_2.j(action.labelId),
                style = M3_2.a_5.current.k
            )
        }
    }
}
