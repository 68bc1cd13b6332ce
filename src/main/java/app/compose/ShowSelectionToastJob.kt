/*
 * Shows the ToastHelper toast; unlike the other jobs it needs no presenter receiver.
 */
package app.compose

import android.content.Context
import app.util.ToastHelper

internal suspend fun showSelectionToast(
    context: Context
) {
    ToastHelper.show(context)
}
