/*
 * Holds the composition local that says whether transitions are available.
 */
package shared.transition

import androidx.compose.runtime.compositionLocalOf

internal object SharedTransitionLocals {
  @Suppress("CompositionLocalAllowlist")
  val sharedTransitionScopeLocal = compositionLocalOf { ProviderAvailability.Unavailable }
}
