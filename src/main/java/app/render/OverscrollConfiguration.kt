/*
 * Configuration whose glow color and draw padding are fixed at construction; ConfigLambda kind 0
 * reads it to build an insets provider. Equality compares the color through Color.areEqual and the
 * padding with ==, and toString prints both fields.
 */
package app.render

import androidx.compose.foundation.layout.e_2
import graphics.Color
import graphics.ColorOverrideExtractor
import lang.TypeMarker
import layout.PaddingValues

@TypeMarker
class OverscrollConfiguration {
    @JvmField
    val glowColor: Long = ColorOverrideExtractor.toColor(4284900966L)

    @JvmField
    val drawPadding: PaddingValues = e_2.b(0.0F, 3)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Comparing javaClass rejects null, any other type and subclasses alike.
        val c: java.lang.Class<*>? = other?.javaClass
        if (OverscrollConfiguration::class.java != c) {
            return false
        }
        other as OverscrollConfiguration
        return Color.areEqual(this.glowColor, other.glowColor) && this.drawPadding == other.drawPadding
    }

    override fun hashCode(): Int {
        return this.drawPadding.hashCode() + this.glowColor.hashCode() * 31
    }

    override fun toString(): String {
        val sb = StringBuilder("OverscrollConfiguration(glowColor=")
        ColorText.append(this.glowColor, ", drawPadding=", sb)
        sb.append(this.drawPadding)
        sb.append(')')
        return sb.toString()
    }
}
