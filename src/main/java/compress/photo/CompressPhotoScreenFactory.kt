/*
 * Circuit UI factory that gives a new CompressPhotoRenderer for a CompressPhotoScreen and returns
 * null for every other screen, so that screen is not handled here.
 */
package compress.photo

import app.screen.CompressPhotoScreen
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class CompressPhotoScreenFactory : Ui.Factory {
    override fun create(
        screen: Screen,
        context: CircuitContext
    ): Ui<*>? {
        return if (screen is CompressPhotoScreen) {
            CompressPhotoRenderer()
        } else {
            null
        }
    }
}
