/*
 * Shows the premium message for the given context when invoked.
 */
package app.result

import android.content.Context
import premium.showPremiumMessage

internal class ShowMessageCoroutine(private val context: Context) {
    suspend operator fun invoke() {
        showPremiumMessage(context)
    }
}
