package app.ads.navigation

import androidx.activity.OnBackPressedDispatcher as D_2

/**
 * Lets a D_2 be passed where a no-argument callback is expected.
 */
class BackHandlerAdapter(private val receiver: D_2) : () -> Unit {
  override fun invoke(): Unit {
    receiver.onBackPressed()
  }
}
