/*
 * Supplies an indication whose node only draws the content it decorates, so presses and other
 * interactions show no feedback.
 */
package app.ui.theme

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DrawModifierNode

/** An indication that draws nothing on press (no ripple). */
object NoRippleIndication : IndicationNodeFactory {
    /**
     * The interaction source goes unused: the node never collects interactions, so nothing it
     * draws changes on press.
     */
    override fun create(interactionSource: InteractionSource): DelegatableNode = object : Modifier.Node(), DrawModifierNode {
        override fun ContentDrawScope.draw() = drawContent()
    }

    override fun equals(other: Any?) = other === this

    override fun hashCode() = javaClass.hashCode()
}
