// Stand-in for Circuit's overlay API (com.slack.circuit:circuit-overlay, not served for 0.19.1):
// an Overlay draws itself and finishes with a result through its OverlayNavigator.
package com.slack.circuit.overlay

import androidx.compose.runtime.Composable

interface Overlay<Result : Any> {
    @Composable
    fun Content(navigator: OverlayNavigator<Result>)
}

fun interface OverlayNavigator<Result : Any> {
    fun finish(result: Result)
}
