/*
 * Suspend wrapper that runs showHintsToUserIfNeeded with the stored context.
 */
package app.compose

import android.content.Context

public class ImagePickerHintAction(
    private val context: Context
) {
    public suspend operator fun invoke() {
        showHintsToUserIfNeeded(context)
    }

}
