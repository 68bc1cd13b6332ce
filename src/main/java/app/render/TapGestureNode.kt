/*
 * Clickable node that detects a tap from raw pointer events on the Main and Final passes and
 * reports it through onClick. When enabled, it emits press and release interactions to the
 * interaction source. A down change starts a pending press. The press completes as a click when
 * every change in a later event is up. It is cancelled when a change is consumed, when a change
 * leaves the bounds widened to the touch target, or when input is cancelled. Key up also clicks.
 */
package app.render

import android.view.KeyEvent
import coroutines.Builders
import gestures.GestureChecks
import interaction.MutableInteractionSource
import interaction.PressInteraction
import node.CompositionLocalConsumers
import node.DelegatableNodes
import platform.LayoutKeys
import platform.ViewConfiguration
import pointer.PointerChanges
import pointer.PointerEvent
import pointer.PointerEventPass
import pointer.PointerInputChange
import pointer.PointerInputNode
import semantics.Role

open class TapGestureNode(
    interactionSource: MutableInteractionSource?,
    indicationNodeFactory: IndicationNodeFactory?,
    useLocalIndication: Boolean,
    enabled: Boolean,
    onClickLabel: String?,
    role: Role?,
    onClick: () -> Unit,
) : AbstractClickableNode(interactionSource, indicationNodeFactory, useLocalIndication, enabled, onClickLabel, role, onClick) {
    /**
     * Non-null exactly while a press is being tracked. It is set by a down change and cleared on
     * click, on cancel, or when another change is consumed.
     */
    @JvmField
    var pendingPress: PointerInputChange? = null

    final override fun onPointerEvent(
        pointerEvent: PointerEvent,
        pass: PointerEventPass,
        bounds: Long,
    ) {
        super.onPointerEvent(pointerEvent, pass, bounds)
        if (pass == PointerEventPass.Main) {
            val pressedChange = pendingPress
            // While a press is pending this block always returns, so a new down is only detected
            // when no press is pending.
            if (pressedChange != null) {
                val changes = pointerEvent.changes
                val size = changes.size
                var index = 0
                while (true) {
                    if (index >= size) {
                        // Every pointer is up: the press completes as a click.
                        changes[0].consume()
                        if (enabled) {
                            val source = interactionSource
                            if (source != null) {
                                val job = delayJob
                                // While the delayed press job is still active, EmitTapTask is
                                // launched with the pending press position. Otherwise a release is
                                // emitted only if a press interaction was recorded.
                                if (job != null && job.isActive()) {
                                    Builders.launch(
                                        getCoroutineScope(), null, null,
                                        EmitTapTask(this, pressedChange.position, source, null), 3
                                    )
                                } else {
                                    val press = pressInteraction
                                    if (press != null) {
                                        Builders.launch(
                                            getCoroutineScope(), null, null,
                                            EmitReleaseTask(null, source, press), 3
                                        )
                                    }
                                }
                                // Cleared whichever branch ran, so the next tap starts with no
                                // recorded press.
                                pressInteraction = null
                            }
                            // onClick runs only when enabled, but pendingPress is cleared either
                            // way.
                            onClick.invoke()
                        }
                        pendingPress = null
                        return
                    }
                    if (!PointerChanges.changedToUp(changes[index])) {
                        // Cancel once a change is consumed or leaves the bounds widened to the minimum touch target.
                        val touchTarget = (CompositionLocalConsumers.currentValueOf(
                            this,
                            LayoutKeys.LocalViewConfiguration
                        ) as ViewConfiguration).minimumTouchTargetSize()
                        // Example: a 48x48 touch target on a 30x60 node gives horizontal padding
                        // (48-30)/2 = 9 and vertical padding 0, because negative growth is clamped
                        // to zero.
                        val targetSize = DelegatableNodes.requireLayoutNode(this).density.toSize(touchTarget)
                        val horizontalPadding = Math.max(
                            0.0f,
                            Float.fromBits((targetSize shr 32).toInt()) - (bounds shr 32).toInt()
                        ) / 2.0f
                        val verticalPadding = Math.max(
                            0.0f,
                            Float.fromBits((targetSize and 0xFFFFFFFFL).toInt()) - (bounds and 0xFFFFFFFFL).toInt()
                        ) / 2.0f
                        // Packs both paddings as float bits, horizontal in the high half and
                        // vertical in the low half, in the same layout as targetSize.
                        val touchPadding = (verticalPadding.toRawBits().toLong() and 0xFFFFFFFFL) or
                                (horizontalPadding.toRawBits().toLong() shl 32)
                        for (i in 0 until changes.size) {
                            val change = changes[i]
                            if (change.isConsumed() || PointerChanges.isOutOfBounds(change, bounds, touchPadding)) {
                                pendingPress = null
                                cancelPress()
                                return
                            }
                        }
                        // Some pointers are still down and none is consumed or outside, so the
                        // node keeps waiting for a later event.
                        return
                    }
                    index++
                }
            }
            // Only the first change becomes the pending press. It is consumed so the down counts
            // as handled.
            if (GestureChecks.isChangedToDown(pointerEvent, true)) {
                val down = pointerEvent.changes[0]
                down.consume()
                pendingPress = down
                if (enabled) {
                    val source = interactionSource
                    if (source != null) {
                        val press = PressInteraction.Press(down.position)
                        // With a delayed press, emission runs in delayJob, and a quick release
                        // later finds that job still active. Otherwise the press is recorded in
                        // pressInteraction and emitted at once.
                        if (delayPressInteraction()) {
                            delayJob = Builders.launch(
                                getCoroutineScope(), null, null,
                                DelayedPressTask(source, press, this, null), 3
                            )
                        } else {
                            pressInteraction = press
                            Builders.launch(
                                getCoroutineScope(), null, null,
                                EmitPressTask(null, source, press), 3
                            )
                        }
                    }
                }
            }
        } else if (pass == PointerEventPass.Final && pendingPress != null) {
            // On the Final pass, a consumed change other than the pending press means the event
            // was used elsewhere, so the press is cancelled.
            val changes = pointerEvent.changes
            for (i in 0 until changes.size) {
                val change = changes[i]
                if (change.isConsumed() && change != pendingPress) {
                    pendingPress = null
                    cancelPress()
                    return
                }
            }
            return
        }
    }

    final override fun onCancelPointerInput() {
        super.onCancelPointerInput()
        // cancelPress is only called when a press was pending.
        if (pendingPress != null) {
            pendingPress = null
            cancelPress()
        }
    }


    /**
     * A key up invokes onClick directly with no press tracking. Key down returns false.
     */
    final override fun onClickKeyUpEvent(event: KeyEvent) {
        onClick.invoke()
    }

    final override fun createPointerInputNodeIfNeeded(): PointerInputNode? = null

    final override fun onClickKeyDownEvent(event: KeyEvent): Boolean {
        return false
    }
}
