package app.showcase

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween

import kotlinx.coroutines.CoroutineScope

/** Snaps [animatable] to 0.6 and then animates it up to 1.0. */
class ShowcaseInitialAnimation(
    val animatable: Animatable<Float, AnimationVector1D>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        animatable.snapTo(0.6f)
        animatable.animateTo(
            1.0f,
            tween(durationMillis = 500, easing = LinearOutSlowInEasing)
        )
    }
}
