/*
 * Click callback that dismisses the SnackbarData it was built with.
 */
package app.ui

import androidx.compose.material3.SnackbarData

class SnackbarDismissFunction(
    private val receiver: SnackbarData,
) : () -> Unit {
    override fun invoke() {
        receiver.dismiss()
    }
}
