/*
 * Builds a vertical lazy list by wiring a ListState into an item provider, a measure policy and a
 * modifier chain, then handing them to LazyLayout. The item provider is a lambda over two chained
 * derived states, so each read sees the latest content block. Each remembered object is rebuilt
 * only when its keys change. Scrolling, beyond-bounds handling and item animation come from
 * modifiers that read the same state.
 */
package compose

import androidx.compose.foundation.g_2
import androidx.compose.foundation.lazy.layout.a_2
import androidx.compose.foundation.lazy.layout.c_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import app.draggable.FlingBehavior
import app.draggable.Orientation
import app.render.ScrollBehavior
import app.result.ResultCallback2
import app.showcase.ContentStateCalculation
import lazylayout.LazyLayout
import lazylayout.StickyItemsPlacement
import ui.layout.internal.Arrangement
import ui.layout.internal.PaddingValues
import ui.platform.LayoutKeys

@Composable
fun LazyListContent(
    modifier: Modifier,
    state: ListState,
    horizontalAlignment: ListItemAlignment,
    contentPadding: PaddingValues,
    reverseLayout: Boolean,
    flingBehavior: FlingBehavior,
    userScrollEnabled: Boolean,
    topAppBarState: ScrollBehavior,
    verticalArrangement: Arrangement.VerticalArrangement,
    horizontalArrangement: Arrangement.HorizontalArrangement,
    content: LazyListScope.() -> Unit
) {
    // Keeps the newest content lambda readable from the remembered derived states without
    // recreating them on each recomposition.
    val latestContent = rememberUpdatedState(content)
    val itemProviderLambda =
        remember(state) {
            // With referential equality, the derived states notify readers only when a new object
            // is produced, not when an equal one is.
            val layoutInfoState =
                derivedStateOf(referentialEqualityPolicy(), ContentStateCalculation(latestContent, 1))
            val resolvedLayoutInfoState =
                derivedStateOf(referentialEqualityPolicy(), ResultCallback2(1, layoutInfoState, state))
            // Passing the getter defers the read until the lambda is called, so callers always get
            // the derived state's current value.
            resolvedLayoutInfoState::value
        }
    val semanticState = remember(state, reverseLayout) { ListSemanticState(state) }
    val coroutineScope = rememberCoroutineScope()
    val graphicsContext = LayoutKeys.graphicsContext.current
    // Sticky items are turned off while scroll capture is in progress.
    val stickyItemsPlacement =
        if (!LayoutKeys.scrollCaptureInProgress.current) StickyItemsPlacement.StickToTop else null
    val measurePolicy =
        remember(
            state,
            horizontalAlignment,
            contentPadding,
            reverseLayout,
            horizontalArrangement,
            verticalArrangement,
            graphicsContext,
            stickyItemsPlacement
        ) {
            // itemProviderLambda and coroutineScope are not keys: the first changes only with
            // state, which is a key, and the scope stays the same across recompositions.
            ListMeasurePolicy(
                state,
                contentPadding,
                reverseLayout,
                itemProviderLambda,
                horizontalAlignment,
                verticalArrangement,
                horizontalArrangement,
                coroutineScope,
                graphicsContext,
                stickyItemsPlacement
            )
        }
    val orientation = Orientation.Vertical
    // Beyond-bounds handling is added only when the user may scroll; otherwise a plain Modifier
    // leaves the chain unchanged.
    val beyondBoundsModifier =
        if (userScrollEnabled) {
            val beyondBoundsState = remember(state) { ListBeyondBoundsState(state) }
            a_2.a(beyondBoundsState, state.beyondBoundsInfo, reverseLayout, orientation)
        } else {
            Modifier
        }
    val flingModifier =
        g_2.a(
            c_2.a(
                modifier
                    .then(state.remeasurementModifier)
                    .then(state.awaitLayoutModifier),
                itemProviderLambda,
                semanticState,
                orientation,
                userScrollEnabled,
                reverseLayout
            )
                .then(beyondBoundsModifier)
                .then(state.itemAnimator.modifier),
            state,
            orientation,
            userScrollEnabled,
            reverseLayout,
            flingBehavior,
            state.interactionSource,
            false,
            topAppBarState,
            null
        )
    LazyLayout(
        itemProviderLambda,
        flingModifier,
        state.prefetchState,
        measurePolicy
    )
}
