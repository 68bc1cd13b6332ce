/*
 * Lets the navigator's pop(null) serve as a no-argument callback.
 */
package app.ads.navigation

class PopAdapter(private val receiver: InterstitialAdNavigator) : () -> Unit {
  override fun invoke(): Unit {
    receiver.pop(null)
  }
}
