// Stand-in for Circuit's overlay host (com.slack.circuit:circuit-overlay, not served for 0.19.1):
// show() suspends until the overlay finishes and returns its result; ContentWithOverlays draws the
// overlay being shown over the content and provides the host through LocalOverlayHost.
package com.slack.circuit.overlay

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Box
import kotlinx.coroutines.CompletableDeferred

interface OverlayHost {
    suspend fun <Result : Any> show(overlay: Overlay<Result>): Result
}

val LocalOverlayHost = staticCompositionLocalOf<OverlayHost> { error("No OverlayHost provided") }

private class OverlayHostImpl : OverlayHost {
    var current by mutableStateOf<Pair<Overlay<Any>, CompletableDeferred<Any>>?>(null)

    @Suppress("UNCHECKED_CAST")
    override suspend fun <Result : Any> show(overlay: Overlay<Result>): Result {
        val answer = CompletableDeferred<Any>()
        val entry = (overlay as Overlay<Any>) to answer
        current = entry
        try {
            return answer.await() as Result
        } finally {
            if (current === entry) current = null
        }
    }
}

@Composable
fun rememberOverlayHost(): OverlayHost = remember { OverlayHostImpl() }

@Composable
fun ContentWithOverlays(
    modifier: Modifier = Modifier,
    overlayHost: OverlayHost = rememberOverlayHost(),
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(LocalOverlayHost provides overlayHost) {
        Box(modifier) {
            content()
            val shown = (overlayHost as? OverlayHostImpl)?.current
            shown?.first?.Content { result -> shown.second.complete(result) }
        }
    }
}
