package app.ads.navigation

import androidx.activity.OnBackPressedDispatcher

/**
 * Lets an OnBackPressedDispatcher be passed where a no-argument callback is expected.
 */
class BackHandlerAdapter(private val receiver: OnBackPressedDispatcher) : () -> Unit {
  override fun invoke(): Unit {
    receiver.onBackPressed()
  }
}
