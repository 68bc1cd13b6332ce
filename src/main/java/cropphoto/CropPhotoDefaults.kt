/*
 * Holds one empty composable lambda, used as the crop screen's title.
 */
package cropphoto

import androidx.compose.runtime.Composable

object CropPhotoDefaults {
    val cachedLambda: @Composable () -> Unit = {}
}
