/*
 * Draws a Box whose background is a Compose gradient Brush built from a string-keyed attribute
 * map. Each gradient setting (colors, type, start and end coordinates, center, radius) is read
 * with its own default. A string wrapped in braces is evaluated with the map's "variables" entry:
 * by VariableResolver when it contains "#", otherwise by ExpressionEvaluator. Every resolved value
 * then goes through VariableResolver.applyOverride and is coerced to the type the brush needs. The
 * type string picks the Brush factory, and the result is drawn over the modifier from
 * GradientParser.buildModifier.
 */
package ui.modifier

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import ui.binding.VariableResolver
import ui.expression.ExpressionEvaluator

/**
 * Order matters inside this function: the gradient type is fully resolved before the coordinates,
 * because the default for endX depends on whether the final type is "Horizontal".
 */
@Composable
fun createGradientBrush(attrs: LinkedHashMap<String, Any?>, modifier: Modifier) {
    // Extract colors attribute (supports static arrays and dynamic {...} expressions)
    val colors = runCatching { attrs["colors"] }
    // A failure while reading the key is printed to standard output, and getOrNull then treats the
    // value as absent.
    colors.exceptionOrNull()?.let { println("Error: ${it.message} - colors") }
    // Both a missing key and an explicit null end up as null here, so gradientColorsList becomes
    // null and the Blue/Red fallback is used.
    val colorsAttr = colors.getOrNull() ?: (if (attrs.containsKey("colors")) null else null)

    // Resolve colors: handles both static arrays and expression-based colors
    val colorsValue = when {
        // A string counts as an expression only when it both starts with "{" and ends with "}".
        // For example, "{#primary}" is resolved, while "#FF0000" or "{a" passes through unchanged.
        colorsAttr is String && colorsAttr.startsWith("{") && colorsAttr.endsWith("}") -> {
            // Exactly one character is stripped at each end, so "{{x}}" is evaluated as "{x}".
            val expr = colorsAttr.substring(1, colorsAttr.length - 1)
            // Expressions containing "#" go to VariableResolver, other expressions to the
            // evaluator; both get an empty map when no variables are given.
            if (expr.contains("#")) VariableResolver.resolve(expr, attrs["variables"] as? Map<String, Any?> ?: emptyMap())
            else ExpressionEvaluator.evaluate(expr, attrs["variables"] as? Map<String, Any?> ?: emptyMap())
        }
        else -> colorsAttr
    }
    // Only a List is accepted. Every entry must be a String, since each is cast before
    // GradientParser.parseColor. Entries that parse to null are dropped. A single color is
    // repeated, and a list left empty takes the Blue/Red fallback.
    val gradientColorsList = (colorsValue as? List<*>)?.let {
        // The override result must be a List or null, because any other type makes the following
        // cast throw.
        VariableResolver.applyOverride(it, attrs, "colors".startsWith("gradient"))
    } as List<*>?

    // Extract type attribute (supports static strings and dynamic {...} expressions)
    val type = runCatching { attrs["type"] }
    type.exceptionOrNull()?.let { println("Error: ${it.message} - type") }
    // Only a missing key gets "Vertical" here; an explicit null stays null until the non-String
    // fallback to "Vertical" below.
    val typeAttr = type.getOrNull() ?: (if (attrs.containsKey("type")) null else "Vertical")

    // Resolve type (expression or static string)
    val typeValue = when {
        // Type expressions follow the same brace and "#" routing as colors, so the result may be
        // any type the resolver returns.
        typeAttr is String && typeAttr.startsWith("{") && typeAttr.endsWith("}") -> {
            val expr = typeAttr.substring(1, typeAttr.length - 1)
            if (expr.contains("#")) VariableResolver.resolve(expr, attrs["variables"] as? Map<String, Any?> ?: emptyMap())
            else ExpressionEvaluator.evaluate(expr, attrs["variables"] as? Map<String, Any?> ?: emptyMap())
        }
        else -> typeAttr
    }
    // A non-String result, such as a number from the evaluator, falls back to "Vertical".
    // applyOverride must return a String or the cast throws.
    val gradientType = VariableResolver.applyOverride(typeValue as? String ?: "Vertical", attrs, "type".startsWith("gradient")) as String

    // Extract startX attribute
    val startX = runCatching { attrs["startX"] }
    startX.exceptionOrNull()?.let { println("Error: ${it.message} - startX") }
    // A missing startX defaults to 0f. An explicit null stays null and becomes 0f during the float
    // coercion further down.
    val startXAttr = startX.getOrNull() ?: (if (attrs.containsKey("startX")) null else 0f)

    // Extract startY attribute
    val startY = runCatching { attrs["startY"] }
    startY.exceptionOrNull()?.let { println("Error: ${it.message} - startY") }
    val startYAttr = startY.getOrNull() ?: (if (attrs.containsKey("startY")) null else 0f)

    // Extract endX attribute
    val endX = runCatching { attrs["endX"] }
    endX.exceptionOrNull()?.let { println("Error: ${it.message} - endX") }
    // Horizontal gradients default endX to infinity, which Compose treats as the right edge of the
    // drawing area; other types get 0f. For example, a "Linear" type with no coordinates gives
    // start (0,0) and end (0,∞), a top-to-bottom gradient.
    val endXAttr = endX.getOrNull() ?: (if (attrs.containsKey("endX")) null else if (gradientType == "Horizontal") Float.POSITIVE_INFINITY else 0f)

    // Extract endY attribute
    val endY = runCatching { attrs["endY"] }
    endY.exceptionOrNull()?.let { println("Error: ${it.message} - endY") }
    // Infinity makes Vertical and Linear gradients run to the bottom edge of the drawing area when
    // endY is not given.
    val endYAttr = endY.getOrNull() ?: (if (attrs.containsKey("endY")) null else Float.POSITIVE_INFINITY)

    // Extract centerX attribute
    val centerX = runCatching { attrs["centerX"] }
    centerX.exceptionOrNull()?.let { println("Error: ${it.message} - centerX") }
    // Given center values feed Offset directly as pixels. With neither given, NaN makes the Offset
    // unspecified, so the brush centers on the drawing area.
    val centerXAttr = centerX.getOrNull() ?: (if (attrs.containsKey("centerX")) null else if (attrs.containsKey("centerY")) 0.5f else Float.NaN)

    // Extract centerY attribute
    val centerY = runCatching { attrs["centerY"] }
    centerY.exceptionOrNull()?.let { println("Error: ${it.message} - centerY") }
    // When only one center coordinate is given, the other becomes 0.5f pixels. For example,
    // centerX 200 alone gives Offset(200, 0.5), which sits at the top edge rather than mid-height.
    val centerYAttr = centerY.getOrNull() ?: (if (attrs.containsKey("centerY")) null else if (attrs.containsKey("centerX")) 0.5f else Float.NaN)

    // Extract radius attribute
    val radius = runCatching { attrs["radius"] }
    radius.exceptionOrNull()?.let { println("Error: ${it.message} - radius") }
    // The radius is used only by the "Radial" branch and is in pixels; the default is 100.
    val radiusAttr = radius.getOrNull() ?: (if (attrs.containsKey("radius")) null else 100f)

    // Resolve type parameters (can be static values or expressions)
    val startXValue = when {
        // An evaluated coordinate keeps whatever type the resolver returns, and only the coercion
        // below turns it into a Float.
        startXAttr is String && startXAttr.startsWith("{") && startXAttr.endsWith("}") -> {
            val expr = startXAttr.substring(1, startXAttr.length - 1)
            if (expr.contains("#")) VariableResolver.resolve(expr, attrs["variables"] as? Map<String, Any?> ?: emptyMap())
            else ExpressionEvaluator.evaluate(expr, attrs["variables"] as? Map<String, Any?> ?: emptyMap())
        }
        else -> startXAttr
    }
    // Any Number is converted with toFloat, so Int 10 becomes 10f and Double 2.5 becomes 2.5f. A
    // non-expression string such as "10" is not parsed and becomes 0f. applyOverride must return a
    // Float or the cast throws.
    val startXFloat = VariableResolver.applyOverride((startXValue as? Number)?.toFloat() ?: startXValue as? Float ?: 0f, attrs, "startX".startsWith("gradient")) as Float

    val startYValue = when {
        startYAttr is String && startYAttr.startsWith("{") && startYAttr.endsWith("}") -> {
            val expr = startYAttr.substring(1, startYAttr.length - 1)
            if (expr.contains("#")) VariableResolver.resolve(expr, attrs["variables"] as? Map<String, Any?> ?: emptyMap())
            else ExpressionEvaluator.evaluate(expr, attrs["variables"] as? Map<String, Any?> ?: emptyMap())
        }
        else -> startYAttr
    }
    // Coerced the same way as startX; a non-numeric result becomes 0f, which is the top edge.
    val startYFloat = VariableResolver.applyOverride((startYValue as? Number)?.toFloat() ?: startYValue as? Float ?: 0f, attrs, "startY".startsWith("gradient")) as Float

    val endXValue = when {
        endXAttr is String && endXAttr.startsWith("{") && endXAttr.endsWith("}") -> {
            val expr = endXAttr.substring(1, endXAttr.length - 1)
            if (expr.contains("#")) VariableResolver.resolve(expr, attrs["variables"] as? Map<String, Any?> ?: emptyMap())
            else ExpressionEvaluator.evaluate(expr, attrs["variables"] as? Map<String, Any?> ?: emptyMap())
        }
        else -> endXAttr
    }
    // This fallback is 0f even for Horizontal. So an endX that resolves to a non-number gives a
    // zero-width span rather than the full width from the default.
    val endXFloat = VariableResolver.applyOverride((endXValue as? Number)?.toFloat() ?: endXValue as? Float ?: 0f, attrs, "endX".startsWith("gradient")) as Float

    val endYValue = when {
        endYAttr is String && endYAttr.startsWith("{") && endYAttr.endsWith("}") -> {
            val expr = endYAttr.substring(1, endYAttr.length - 1)
            if (expr.contains("#")) VariableResolver.resolve(expr, attrs["variables"] as? Map<String, Any?> ?: emptyMap())
            else ExpressionEvaluator.evaluate(expr, attrs["variables"] as? Map<String, Any?> ?: emptyMap())
        }
        else -> endYAttr
    }
    // Unlike the other coordinates, this falls back to infinity, so a non-numeric endY still spans
    // the full height.
    val endYFloat = VariableResolver.applyOverride((endYValue as? Number)?.toFloat() ?: endYValue as? Float ?: Float.POSITIVE_INFINITY, attrs, "endY".startsWith("gradient")) as Float

    val centerXValue = when {
        centerXAttr is String && centerXAttr.startsWith("{") && centerXAttr.endsWith("}") -> {
            val expr = centerXAttr.substring(1, centerXAttr.length - 1)
            if (expr.contains("#")) VariableResolver.resolve(expr, attrs["variables"] as? Map<String, Any?> ?: emptyMap())
            else ExpressionEvaluator.evaluate(expr, attrs["variables"] as? Map<String, Any?> ?: emptyMap())
        }
        else -> centerXAttr
    }
    // The NaN default is itself a Number and stays NaN, which keeps the centered behavior. Only a
    // non-numeric resolved value drops to 0.5f.
    val centerXFloat = VariableResolver.applyOverride((centerXValue as? Number)?.toFloat() ?: centerXValue as? Float ?: 0.5f, attrs, "centerX".startsWith("gradient")) as Float

    val centerYValue = when {
        centerYAttr is String && centerYAttr.startsWith("{") && centerYAttr.endsWith("}") -> {
            val expr = centerYAttr.substring(1, centerYAttr.length - 1)
            if (expr.contains("#")) VariableResolver.resolve(expr, attrs["variables"] as? Map<String, Any?> ?: emptyMap())
            else ExpressionEvaluator.evaluate(expr, attrs["variables"] as? Map<String, Any?> ?: emptyMap())
        }
        else -> centerYAttr
    }
    // Coerced the same way as centerX, with the same 0.5f fallback for non-numeric values.
    val centerYFloat = VariableResolver.applyOverride((centerYValue as? Number)?.toFloat() ?: centerYValue as? Float ?: 0.5f, attrs, "centerY".startsWith("gradient")) as Float

    val radiusValue = when {
        radiusAttr is String && radiusAttr.startsWith("{") && radiusAttr.endsWith("}") -> {
            val expr = radiusAttr.substring(1, radiusAttr.length - 1)
            if (expr.contains("#")) VariableResolver.resolve(expr, attrs["variables"] as? Map<String, Any?> ?: emptyMap())
            else ExpressionEvaluator.evaluate(expr, attrs["variables"] as? Map<String, Any?> ?: emptyMap())
        }
        else -> radiusAttr
    }
    // This falls back to the same 100f as the missing-key default, so the radius is 100 pixels
    // whether it is absent or non-numeric.
    val radiusFloat = VariableResolver.applyOverride((radiusValue as? Number)?.toFloat() ?: radiusValue as? Float ?: 100f, attrs, "radius".startsWith("gradient")) as Float

    // Build modifier with the element's common properties
    val baseModifier = GradientParser.buildModifier(modifier, attrs)

    // Parse gradient colors
    val parsedColors = gradientColorsList?.mapNotNull { GradientParser.parseColor(it as String) }
        ?.let { if (it.size == 1) it + it else it }?.takeIf { it.size >= 2 }
        ?: listOf(Color.Blue, Color.Red)

    // Create gradient brush based on type
    val brush = when (gradientType) {
        "Linear" -> Brush.linearGradient(
            colors = parsedColors,
            start = Offset(startXFloat, startYFloat),
            end = Offset(endXFloat, endYFloat)
        )
        "Radial" -> Brush.radialGradient(
            colors = parsedColors,
            center = Offset(centerXFloat, centerYFloat),
            radius = radiusFloat
        )
        "Sweep" -> Brush.sweepGradient(
            colors = parsedColors,
            center = Offset(centerXFloat, centerYFloat)
        )
        "Horizontal" -> Brush.horizontalGradient(
            colors = parsedColors,
            startX = startXFloat,
            endX = endXFloat
        )
        "Vertical" -> Brush.verticalGradient(
            colors = parsedColors,
            startY = startYFloat,
            endY = endYFloat
        )
        else -> Brush.verticalGradient(
            colors = parsedColors
        )
    }

    // Draw a Box with the gradient background
    Box(modifier = baseModifier.background(brush))
}
