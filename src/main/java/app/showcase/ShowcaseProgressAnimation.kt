package app.showcase

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween

import kotlinx.coroutines.CoroutineScope

/** Animates [animatable] to the value of the entry's target. */
class ShowcaseProgressAnimation(
    val animatable: Animatable<Float, AnimationVector1D>,
    val entry: ShowcaseEntry
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val target = entry.target
        animatable.animateTo(
            target.value,
            tween(durationMillis = 500, easing = LinearOutSlowInEasing)
        )
    }
}
