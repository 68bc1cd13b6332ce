/*
 * Wraps a SharedTransitionScope by delegation and adds a map from each scope key to its animated
 * visibility scope.
 */
package shared.transition

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf

data class SharedElementTransitionScopeImpl(
  val sharedTransitionScope: SharedTransitionScope,
) : SharedTransitionScope by sharedTransitionScope {
  /**
   * Writes to this observable map cause composables that read the matching key to recompose.
   */
  val elementScopes = mutableStateMapOf<SharedTransitionScope.ScopeKey, AnimatedVisibilityScope>()

  init {
    // Created but not kept
    mutableStateOf(false)
  }
}
