/*
 * Composable function object that, when invoked, forwards the captured enabled flag together with
 * null to d2_2.a.
 */
package language

import G.u0_2
import androidx.compose.runtime.Composable
import g0.d2_2

internal class AppListItemContent(
    private val enabled: Boolean
) : (u0_2) -> Unit {
        @Composable
        override fun invoke(borderFactory: u0_2) {
            d2_2.a(
                enabled,
                null,
            )
        }
    }
