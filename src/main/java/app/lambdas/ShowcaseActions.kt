/*
 * A single function object whose behaviour is chosen by kind, with up to two captured values held
 * in first and second. Each branch casts first, second and the argument to the types it expects,
 * so the captured values must match the kind. Kind 0 handles showcase events and kind 3 builds a
 * navigation content transform; the others run effects or chain callbacks.
 */
package app.lambdas

import android.content.Context
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.DisposableEffectScope
import app.ui.providers.ShareHelper
import kotlinx.collections.immutable.ImmutableMap
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
internal class ShowcaseActions(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : (Any?) -> Any? {

    /**
     * Fixes kind to 1; the Int parameter is not used.
     */
    constructor(first: ((Any?) -> Any?)?, ignored: Int, second: I.A_2) : this(1, first, second)

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val p = first as AssistedShowcasePresenter
                val ctx = second as Context

                // PopBackStack pops the navigator. Share with a null entity does nothing;
                // otherwise it passes the entity's files and its MIME type to ShareHelper, using
                // an empty string when the MIME type is absent.
                when (val e = p1 as ShowcaseEvent) {
                    ShowcaseEvent.PopBackStack -> p.navigator.pop()

                    is ShowcaseEvent.Share -> {
                        e.revisionEntity?.let { revision ->
                            ShareHelper.share(ctx, revision.mimeType.orEmpty(), revision.files.toList())
                        }
                    }
                }
                Unit
            }

            3 -> {
                val ctx = p1 as AnimatedContentTransitionScope<ca.h_2>
                // Positive depth difference means a screen was pushed onto the back stack.
                val depthDiff = ctx.targetState.b() - ctx.initialState.b()

                // If c() differs between the target and initial states, the action is RootReset.
                // Otherwise the sign of the b() difference decides: positive gives GoTo, zero
                // returns an empty enter/exit pair without consulting the spec, and negative gives
                // Pop. Example: b() going from 2 to 3 gives GoTo, and 3 to 2 gives Pop.
                val action = if (ctx.targetState.c() != ctx.initialState.c()) {
                    ca.g_2.RootReset
                } else if (depthDiff > 0) {
                    ca.g_2.GoTo
                } else if (depthDiff >= 0) {
                    return EnterTransition.None togetherWith ExitTransition.None
                } else {
                    ca.g_2.Pop
                }

                val spec = (first as ca.f_2).b(ctx, action)
                val animationMap = second as ImmutableMap<KClass<*>, ca.i_2>
                val fromAnimation = animationMap[ctx.targetState.a()::class]
                val toAnimation = animationMap[ctx.initialState.a()::class]

                ContentTransform(
                    spec.targetContentEnter,
                    spec.initialContentExit,
                    spec.targetContentZIndex,
                    spec.sizeTransform
                )
            }

            2 -> {
                val scope = p1 as DisposableEffectScope
                val onEffect = first as () -> Unit
                val onDispose = second as () -> Unit

                // The effect runs at once, and onDispose is registered for when the effect leaves
                // composition or restarts; the registration result is what this branch returns, as
                // DisposableEffect requires.
                onEffect()
                scope.onDispose(onDispose)
            }

            1 -> {
                val scope = p1 as K.W_2.c_2
                val onActionsItem = first as ((Any?) -> Any?)?

                if (onActionsItem != null) {
                    val count = scope.b()
                    for (i in 0 until count) {
                        val listItemState = second as I.A_2
                        if (listItemState.p == Orientation.Vertical) {
                            scope.a(i)
                        } else {
                            scope.a(i)
                        }
                    }
                    onActionsItem(B0.a_2())
                }
                Unit
            }

            else -> {
                val f1 = first as (Any?) -> Unit
                val f2 = second as (Any?) -> Unit

                // f1 always runs before f2, and both receive the same argument.
                f1(p1)
                f2(p1)
                Unit
            }
        }
    }
}
