/*
 * Adapts a one-argument function to one of seven behaviours picked by kind: a selection test,
 * setters for a layout state and an error flag, a handler that ignores a null Throwable, a
 * type-projection formatter, a crop aspect-ratio event, and copying stored layer values into a
 * GraphicsLayerScope. Only kinds 0 and 4 return something other than Unit.
 */
package app.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.layout.LayoutCoordinates
import cache.CacheEntry
import constraints.GraphicsLayerValues
import app.convert.Image2
import app.convert.Option
import cropphoto.CropPhotoEvent
import cropphoto.CropPhotoState
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

class DispatchingFunction1(
    val target: Any,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (target as ImagePickerState).selectedImages.contains(p1 as Image2)
        1 -> { (target as MutableState<LayoutCoordinates>).value = p1 as LayoutCoordinates; Unit }
        2 -> { (target as CacheEntry).hasErrors = true; Unit }
        3 -> {
            val _r = p1 as Throwable?
            if (_r != null) { val _ch = target as io.ktor.utils.io.a_2; if (!_ch.a()) { _ch.b(_r) } }
            Unit
        }
        4 -> {
            val _p = p1 as KTypeProjection
            val _v = _p.variance
            // A null variance marks a star projection and yields "*". Otherwise the type's text
            // gets the variance prefix; for example, an OUT projection of a type printed as T
            // yields "out T".
            if (_v == null) {
                "*"
            } else {
                val _t = _p.type
                val _s = (_t as? TypeReference)?.asString(true) ?: _t.toString()
                when (_v) {
                    KVariance.INVARIANT -> _s
                    KVariance.IN -> "in $_s"
                    KVariance.OUT -> "out $_s"
                }
            }
        }
        5 -> { (target as CropPhotoState).eventSink(CropPhotoEvent.AspectRatioChanged(p1 as Option)); Unit }
        else -> {
            val _s = p1 as GraphicsLayerScope
            // Only values that were set (not NaN) are applied to the layer.
            with(target as GraphicsLayerValues) {
                // A NaN axis of the pivot defaults to the centre 0.5; for example, pivotX 0 with
                // pivotY NaN gives TransformOrigin(0, 0.5). When both are NaN, the origin is left
                // untouched.
                if (!pivotX.isNaN() || !pivotY.isNaN()) _s.transformOrigin = TransformOrigin(if (pivotX.isNaN()) 0.5f else pivotX, if (!pivotY.isNaN()) pivotY else 0.5f)
                if (!rotationX.isNaN()) _s.rotationX = rotationX
                if (!rotationY.isNaN()) _s.rotationY = rotationY
                if (!rotationZ.isNaN()) _s.rotationZ = rotationZ
                if (!translationX.isNaN()) _s.translationX = translationX
                if (!translationY.isNaN()) _s.translationY = translationY
                if (!translationZ.isNaN()) _s.shadowElevation = translationZ
                // Scale follows the pivot rule: if either axis is set, both are written with NaN
                // replaced by 1, so scaleX 2 with scaleY NaN gives 2 by 1.
                if (!scaleX.isNaN() || !scaleY.isNaN()) { _s.scaleX = if (scaleX.isNaN()) 1f else scaleX; _s.scaleY = if (!scaleY.isNaN()) scaleY else 1f }
                if (!alpha.isNaN()) _s.alpha = alpha
            }
            Unit
        }
    }
}
