package app.ads.navigation

import c.D_2

/**
 * Lets a D_2 be passed where a no-argument callback is expected.
 */
class BackHandlerAdapter(private val receiver: D_2) : () -> Unit {
  override fun invoke(): Unit {
    receiver.d()
  }
}
