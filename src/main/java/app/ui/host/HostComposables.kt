/*
 * Holds the screen lambda for AppContentHost; it ignores its Boolean argument and always shows
 * IntroBackStack.
 */
package app.ui.host

import androidx.compose.runtime.Composable

internal object HostComposables {
    val screenContent: @Composable (Boolean) -> Unit = {
        IntroBackStack()
    }
}
