/*
 * Defines the scope type and its two keys, visible and hidden.
 */
package shared.transition

interface SharedTransitionScope {
  interface ScopeKey {
    object VisibleScopeKey : ScopeKey
    object HiddenScopeKey : ScopeKey
  }
}
