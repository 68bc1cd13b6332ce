/*
 * Gives composables a shared transition scope only when the availability local is Available, and
 * otherwise passes null. Every call records its animated visibility scope under its key and
 * provides the wrapping scope to nested content.
 */
package shared.transition

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember

private val sharedElementVisibilityLocal = compositionLocalOf<SharedTransitionScope> {
  // Reading this local with no provider above it throws, so an enclosing provider is required.
  error("No SharedTransitionScope provided")
}

@Composable
fun renderSharedElement(
  scopeKey: SharedTransitionScope.ScopeKey,
  animatedVisibilityScope: AnimatedVisibilityScope,
  content: @Composable (SharedTransitionScope?) -> Unit
) {
  // With the default Unavailable, content always gets null and nothing is recorded.
  if (SharedTransitionLocals.sharedTransitionScopeLocal.current == ProviderAvailability.Available) {
    val scope = sharedElementVisibilityLocal.current
    // Keyed on scope, so a new wrapper, with an empty map, is made only when the provided scope
    // changes.
    val impl = remember(scope) {
      SharedElementTransitionScopeImpl(scope)
    }
    // Runs on every recomposition, and a repeated key replaces the earlier visibility scope.
    impl.elementScopes[scopeKey] = animatedVisibilityScope
    CompositionLocalProvider(
      sharedElementVisibilityLocal provides impl
    ) {
      content(impl)
    }
  } else {
    content(null)
  }
}
