/*
 * Holds composable lambda instances built when the object initializes; pickerDialogContent wraps
 * BoxContentLambda's empty row content.
 */
package app.ui

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ColorPickerHolder {
    init {
        composableLambdaInstance(
            key = -1038848125, tracked = false, block = PickerContentLambda(0)
        )
    }

    @JvmField
    val pickerDialogContent: ComposableLambda = composableLambdaInstance(
        key = -113533664, tracked = false, block = BoxContentLambda()
    )
}
