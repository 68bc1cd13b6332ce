/*
 * Holds a static composition local of any type, defaulting to null.
 */
package app.painter

import androidx.compose.runtime.staticCompositionLocalOf

internal object TweenSpecs {
    val spec = staticCompositionLocalOf<Any?> { null }
}
