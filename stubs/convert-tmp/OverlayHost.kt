// TMPADD: the part of the Circuit overlay API (not served) that the convert screen names, until the
// Compress branch's stand-in (stubs/com/slack/circuit/overlay, host provided by app/ui/host) joins;
// delete this file at that merge.
package com.slack.circuit.overlay

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf

fun interface OverlayNavigator<R : Any> {
    fun finish(result: R)
}

interface Overlay<R : Any> {
    @Composable
    fun Content(navigator: OverlayNavigator<R>)
}

interface OverlayHost {
    suspend fun <R : Any> show(overlay: Overlay<R>): R
}

val LocalOverlayHost = staticCompositionLocalOf<OverlayHost> {
    object : OverlayHost {
        override suspend fun <R : Any> show(overlay: Overlay<R>): R = error("No OverlayHost in this build")
    }
}
