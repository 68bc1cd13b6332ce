/*
 * A disposal handle for DisposableEffect that recycles the Android bitmap held in source, leaving
 * the state's value itself in place.
 */
package app.editor.presenter

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap

class BitmapRecycler(
    private val source: MutableState<ImageBitmap?>
) : DisposableEffectResult {
    override fun dispose() {
        source.value?.let { result -> result.asAndroidBitmap()?.recycle() }
    }
}
