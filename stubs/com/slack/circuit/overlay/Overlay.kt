/*
 * Stand-in for Circuit's overlay module (com.slack.circuit:circuit-overlay 0.19.1), which Maven
 * Central does not serve: the members the app calls, same names and shapes. ContentWithOverlays
 * provides an OverlayHost to its content and draws the overlay being shown over it; show() waits
 * for the overlay's result. One overlay at a time: a second show() waits for the first to finish.
 */
package com.slack.circuit.overlay

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** Something shown over the content that finishes with a result. */
interface Overlay<Result : Any> {
    @Composable
    fun Content(navigator: OverlayNavigator<Result>)
}

/** Given to an overlay's content to finish it with its result. */
fun interface OverlayNavigator<Result : Any> {
    fun finish(result: Result)
}

/** Shows overlays; the result comes back from [show]. */
@Stable
interface OverlayHost {
    suspend fun <Result : Any> show(overlay: Overlay<Result>): Result
}

val LocalOverlayHost = staticCompositionLocalOf<OverlayHost> { error("No OverlayHost provided") }

private class Showing<Result : Any>(val overlay: Overlay<Result>, val result: CompletableDeferred<Result>) {
    @Composable
    fun Content() = overlay.Content { result.complete(it) }
}

private class OverlayHostImpl : OverlayHost {
    private val mutex = Mutex()
    var current by mutableStateOf<Showing<*>?>(null)

    override suspend fun <Result : Any> show(overlay: Overlay<Result>): Result = mutex.withLock {
        val showing = Showing(overlay, CompletableDeferred())
        current = showing
        // A caller that is cancelled while waiting takes its overlay away too.
        try {
            showing.result.await()
        } finally {
            current = null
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
    Box(modifier) {
        CompositionLocalProvider(LocalOverlayHost provides overlayHost) {
            content()
        }
        (overlayHost as? OverlayHostImpl)?.current?.Content()
    }
}
