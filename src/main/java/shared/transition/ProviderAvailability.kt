/*
 * Marks whether shared-element transitions are available to composables.
 */
package shared.transition

internal enum class ProviderAvailability {
  Unavailable,
  Available
}
