package app.showcase

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Once a dismiss was requested, runs both exit animations in parallel and calls [onDismiss]
 * after 350 ms.
 */
class ShowcaseDismissAnimation(
    val onDismiss: () -> Unit,
    val dismissRequested: MutableState<Boolean>,
    val alphaAnimatable: Animatable<Float, AnimationVector1D>,
    val scaleAnimatable: Animatable<Float, AnimationVector1D>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (dismissRequested.value) {
            scope.launch {
                alphaAnimatable.animateTo(
                    0.0f,
                    tween(durationMillis = 200)
                )
            }
            scope.launch {
                scaleAnimatable.animateTo(
                    0.6f,
                    tween(durationMillis = 350, easing = LinearOutSlowInEasing)
                )
            }
            delay(350L)
            onDismiss()
        }
    }
}
