package app.showcase

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Waits [index] seconds, then animates [animatable] to 1.0 with [animationSpec]. */
class ShowcaseDelayedAnimation(
    val index: Int,
    val animatable: Animatable<Float, AnimationVector1D>,
    val animationSpec: AnimationSpec<Float>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(index * 1000L)
        animatable.animateTo(1.0f, animationSpec)
    }
}
