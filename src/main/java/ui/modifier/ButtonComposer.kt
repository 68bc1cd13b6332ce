/*
 * Renders a clickable button from a loosely typed property map. Each style property is read
 * through resolveProperty, which applies a default, evaluates brace-wrapped expressions against
 * the map's "variables" entry, coerces numbers through castTo and finally passes the value through
 * processPropertyValue. Button then turns the resolved strings into Compose shapes, arrangements,
 * alignments and theme-dependent colors. It hands everything to StyledButton, which renders the
 * children as its content, and routes click action names through the LocalActionHandler
 * composition local.
 */
package ui.modifier

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import ui.color.ColorParser
import ui.components.StyledButton
import ui.expressions.evaluateExpression
import ui.expressions.processPropertyValue
import ui.variables.lookupVariable

/**
 * Button component built from a data map. Resolves the style properties
 * (shape, cornerRadius, backgroundColor, contentColor, borderColor, borderWidth,
 * arrangement, alignment and padding) and renders the children inside a clickable button.
 */
@Composable
fun Button(data: LinkedHashMap<String, Any?>, modifier: Modifier) {
    val onClick = data.resolveOnClick()
    val enabled = data.resolveEnabled()
    val bgColorRaw = data.resolveBackgroundColor()
    val contentColorRaw = data.resolveContentColor()
    val borderColorRaw = data.resolveBorderColor()
    val borderWidth = data.resolveBorderWidth()
    val shapeRaw = data.resolveShape()
    val cornerRadius = data.resolveCornerRadius()
    val horizontalArrangementRaw = data.resolveHorizontalArrangement()
    val verticalAlignmentRaw = data.resolveVerticalAlignment()
    val children = data.resolveChildren()
    val contentPadding = data.resolveContentPadding()
    val padding = data.resolvePadding(contentPadding)

    // Resolve color strings for the current theme
    val isDark = isDarkTheme()
    // Colors missing from the map become Color.Unspecified instead of being parsed. ColorParser
    // receives isDark, so one color string can produce a different color in each theme.
    val bgColor = if (bgColorRaw != null) ColorParser.parse(bgColorRaw, isDark) else Color.Unspecified
    val contentColor = if (contentColorRaw != null) ColorParser.parse(contentColorRaw, isDark) else Color.Unspecified
    val borderColor = if (borderColorRaw != null) ColorParser.parse(borderColorRaw, isDark) else Color.Unspecified

    // Any unrecognized name, including the default "Rectangle", falls through to RectangleShape.
    // cornerRadius only matters for "RoundedCorner", where the default of 8f gives 8.dp corners.
    val shape = when (shapeRaw) {
        "Circle" -> CircleShape
        "RoundedCorner" -> RoundedCornerShape(cornerRadius.dp)
        else -> RectangleShape
    }

    // An explicit "Center" and any unknown value both end up as Arrangement.Center.
    val horizontalArrangement: Arrangement.Horizontal = when (horizontalArrangementRaw) {
        "SpaceAround" -> Arrangement.SpaceAround
        "SpaceBetween" -> Arrangement.SpaceBetween
        "SpaceEvenly" -> Arrangement.SpaceEvenly
        "End" -> Arrangement.End
        "Start" -> Arrangement.Start
        "Center" -> Arrangement.Center
        else -> Arrangement.Center
    }

    val verticalAlignment: Alignment.Vertical = when (verticalAlignmentRaw) {
        "Top" -> Alignment.Top
        "Bottom" -> Alignment.Bottom
        "CenterVertically" -> Alignment.CenterVertically
        else -> Alignment.CenterVertically
    }

    // remember keeps one interaction source across recompositions, so the button's interaction
    // state is not reset on each redraw.
    val interactionSource = remember { MutableInteractionSource() }
    // The click lambda is remembered with onClick and actionHandler as keys, so it is rebuilt only
    // when one of them changes. With no onClick, the button can still be enabled, but a click does
    // nothing.
    val actionHandler = LocalActionHandler.current

    // Click handler
    val clickHandler: () -> Unit = remember(onClick, actionHandler) {
        { if (onClick != null) actionHandler(onClick) }
    }

    // The arguments are passed by position, so their order must match StyledButton's parameter
    // list.
    StyledButton(
        clickHandler,
        enabled,
        shape,
        bgColor,
        contentColor,
        padding,
        borderColor,
        borderWidth,
        modifierFromData(modifier, data),
        0,
        LocalIndication.current,
        interactionSource,
        horizontalArrangement,
        verticalAlignment
    ) {
        RenderChildren(children)
    }
}

// ---- Data resolution helpers from a single map ----

private fun Map<String, Any?>.resolveOnClick(): String? = resolveProperty<String>("onClick", null)

private fun Map<String, Any?>.resolveEnabled(): Boolean {
    // A stored value that is not a Boolean, such as the string "yes", fails the cast in castTo and
    // falls back to true.
    return resolveProperty("enabled", true)!!
}

private fun Map<String, Any?>.resolveBackgroundColor(): String? = resolveProperty<String>("backgroundColor", null)

private fun Map<String, Any?>.resolveContentColor(): String? = resolveProperty<String>("contentColor", null)

private fun Map<String, Any?>.resolveBorderColor(): String? = resolveProperty<String>("borderColor", null)

private fun Map<String, Any?>.resolveBorderWidth(): Float {
    // castTo turns numeric values such as Int 2 or Double 1.5 into Float. A string such as "2" is
    // not a Number, so it yields the default 0f.
    return resolveProperty("borderWidth", 0f)!!
}

private fun Map<String, Any?>.resolveShape(): String {
    return resolveProperty("shape", "Rectangle")!!
}

private fun Map<String, Any?>.resolveCornerRadius(): Float {
    return resolveProperty("cornerRadius", 8f)!!
}

private fun Map<String, Any?>.resolveHorizontalArrangement(): String {
    return resolveProperty("horizontalArrangement", "Center")!!
}

private fun Map<String, Any?>.resolveVerticalAlignment(): String {
    return resolveProperty("verticalAlignment", "CenterVertically")!!
}

private fun Map<String, Any?>.resolveChildren(): List<Any?> {
    return resolveProperty<List<Any?>>("children", emptyList())!!
}

private fun Map<String, Any?>.resolveContentPadding(): Map<String, Any?>? {
    val pad = resolveProperty<Map<String, Any?>>("contentPadding", null)
    return pad
}

private fun Map<String, Any?>.resolvePadding(contentPadding: Map<String, Any?>?): PaddingValues {
    // Without a contentPadding map, the padding is 16.dp horizontally and 12.dp vertically.
    if (contentPadding == null) return PaddingValues(16.dp, 12.dp)
    // Each side is resolved on its own against the nested map, so {"start": 4} gives start 4, top
    // 12, end 16 and bottom 12. Expressions here look up "variables" inside the nested map, not in
    // the button's map.
    val start = contentPadding.resolveProperty("start", 16f)!!
    val top = contentPadding.resolveProperty("top", 12f)!!
    val end = contentPadding.resolveProperty("end", 16f)!!
    val bottom = contentPadding.resolveProperty("bottom", 12f)!!
    return PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
}

/**
 * Reads [key] from the map, falling back to [default] when the key is absent.
 * Values written as "{...}" are evaluated against the map's "variables".
 */
@Suppress("UNCHECKED_CAST")
private inline fun <reified T : Any> Map<String, Any?>.resolveProperty(key: String, default: T?): T? {
    // An exception thrown by get is printed with the key and then treated as a null value.
    var raw: Any? = runCatching { get(key) }
        .onFailure { println("Error: ${it.message} - $key") }
        .getOrNull()
    // Here the default replaces null only when the key is absent. If the key holds an explicit
    // null, the default is still applied later through converted ?: default.
    if (raw == null && !containsKey(key)) raw = default
    val converted = if (raw is String && raw.startsWith("{") && raw.endsWith("}")) {
        // The outer braces are stripped, so "{color}" passes "color" to the lookup.
        val expression = raw.substring(1, raw.length - 1)
        // Expressions containing "#" are evaluated against "variables". As with plain lookups, a
        // missing or non-map value falls back to an empty map.
        val evaluated = if (expression.contains("#")) {
            evaluateExpression(expression, get("variables") as? Map<String, Any?> ?: emptyMap())
        } else {
            lookupVariable(expression, get("variables") as? Map<String, Any?> ?: emptyMap())
        }
        // If the evaluated result cannot be cast to T, converted becomes null and the default is
        // used instead.
        evaluated.castTo<T>()
    } else {
        raw.castTo<T>()
    }
    val resolved = converted ?: default
    // processPropertyValue gets the whole map and a flag that is true for keys starting with
    // "gradient". A null result skips this step.
    return if (resolved != null) processPropertyValue(resolved, this, key.startsWith("gradient")) else resolved
}

// Numbers are converted when the requested type is numeric; anything else is a safe cast.
private inline fun <reified T : Any> Any?.castTo(): T? = when (T::class) {
    // For example, Int 3 requested as Float becomes 3.0f. Double 2.7 requested as Int becomes 2,
    // because toInt truncates.
    Float::class -> if (this is Number) toFloat() as T else this as? T
    Double::class -> if (this is Number) toDouble() as T else this as? T
    Int::class -> if (this is Number) toInt() as T else this as? T
    Long::class -> if (this is Number) toLong() as T else this as? T
    else -> this as? T
}
