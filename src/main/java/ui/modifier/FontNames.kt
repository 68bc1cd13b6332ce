package ui.modifier

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import colors.parseColor
import expressions.evaluateExpression
import expressions.transformValue
import fonts.DefaultFontLoader
import fonts.FontLoader
import variables.resolveVariable

@Composable
fun TextSection(props: LinkedHashMap<String, Any?>, modifier: Modifier) {
    val isDark = isDarkTheme()
    // The non-null default keeps !! from failing when "content" is absent, null or not a String.
    val content = props.resolveProp("content", "")!!
    val maxLines = props.resolveProp<Int>("maxLines", null)
    val annotatedContent = props.resolveProp<AnnotatedString>("annotatedStringContent", null)
    val annotated = props.resolveProp<Map<String, Any?>>("annotated", null)
    // Without a ready annotated string, build one from the "annotated" map's content and items
    val annotatedText = annotatedContent ?: annotated?.let {
        buildAnnotatedContent(
            it.resolveProp("content", "")!!,
            it.resolveProp<List<Map<String, Any?>>>("items", emptyList())!!,
            isDark
        )
    }
    val textStyleMap = props.resolveProp<Map<String, Any?>>("textStyle", null)
    val fontLoader: FontLoader = remember { DefaultFontLoader() }
    val fontFamilyState = remember { mutableStateOf<FontFamily?>(null) }
    // The spec is reparsed only when the style map or the theme changes.
    val spec = remember(textStyleMap, isDark) {
        if (textStyleMap != null) parseTextStyleSpec(textStyleMap, isDark) else null
    }
    val baseStyle = if (spec != null) {
        LocalTextStyle.current.copy(
            color = spec.color ?: Color.Unspecified,
            fontSize = spec.fontSize ?: TextUnit.Unspecified,
            fontWeight = spec.fontWeight,
            fontStyle = spec.fontStyle,
            fontSynthesis = spec.fontSynthesis,
            letterSpacing = spec.letterSpacing ?: TextUnit.Unspecified,
            baselineShift = spec.baselineShift,
            background = spec.background ?: Color.Unspecified,
            textDecoration = spec.textDecoration,
            shadow = spec.shadow,
            textAlign = spec.textAlign ?: TextAlign.Unspecified,
            textDirection = spec.textDirection ?: TextDirection.Unspecified,
            lineHeight = spec.lineHeight ?: TextUnit.Unspecified
        )
    } else {
        LocalTextStyle.current
    }
    val colorName = props.resolveProp<String>("color", null)
    val fontSize = props.resolveProp<Float>("fontSize", null)
    val fontWeightName = props.resolveProp<String>("fontWeight", null)
    val fontStyleName = props.resolveProp<String>("fontStyle", null)
    val textAlignName = props.resolveProp<String>("textAlign", null)
    val textDecorationName = props.resolveProp<String>("textDecoration", null)
    val fontFamilyProp = props.resolveProp<String>("fontFamily", null)
    val color = colorName?.let { parseColor(it, isDark) }
    val fontSizeUnit = fontSize?.sp
    val fontWeight = parseFontWeight(fontWeightName)
    val fontFamilyName = fontFamilyProp ?: spec?.fontFamily
    // The font reloads only when the family name changes; until loading finishes, fontFamilyState
    // holds null.
    LaunchedEffect(fontFamilyName) {
        fontFamilyState.value = fontLoader.load(fontFamilyName, fontWeight, spec)
    }
    val fontStyle = parseFontStyle(fontStyleName)
    val textAlign = parseTextAlign(textAlignName)
    val textDecoration = parseTextDecoration(textDecorationName)
    val style = baseStyle.copy(
        fontWeight = fontWeight,
        fontStyle = fontStyle,
        fontFamily = resolveFontFamily(fontFamilyState),
        textDecoration = textDecoration,
        textAlign = textAlign ?: TextAlign.Unspecified
    )
    // Direct "fontSize" and "color" props override the values taken from "textStyle".
    val sizedStyle = if (fontSizeUnit != null) style.copy(fontSize = fontSizeUnit) else style
    val textStyle = if (color != null) sizedStyle.copy(color = color) else sizedStyle
    if (annotatedText != null) {
        Text(
            text = annotatedText,
            modifier = propsModifier(modifier, props),
            color = textStyle.color,
            textAlign = textStyle.textAlign,
            lineHeight = textStyle.lineHeight,
            overflow = textOverflows[props["overflow"].toString()] ?: TextOverflow.Clip,
            maxLines = maxLines ?: Int.MAX_VALUE,
            style = textStyle
        )
    } else {
        Text(
            text = content,
            modifier = propsModifier(modifier, props),
            color = textStyle.color,
            textAlign = textStyle.textAlign,
            lineHeight = textStyle.lineHeight,
            overflow = textOverflows[props["overflow"].toString()] ?: TextOverflow.Clip,
            maxLines = maxLines ?: Int.MAX_VALUE,
            style = textStyle
        )
    }
}

// Reads a property, resolving "{...}" templates against the map's "variables" entry
@Suppress("UNCHECKED_CAST")
private inline fun <reified T : Any> Map<String, Any?>.resolveProp(key: String, default: T?): T? {
    // A failing map read is logged and treated as null.
    val result = runCatching { this[key] }
    result.exceptionOrNull()?.let { println("Error: ${it.message} - $key") }
    var raw: Any? = result.getOrNull()
    // An absent key takes the default before template resolution, so a "{...}" default is resolved
    // too; a key present with null skips this and falls back to the default later, unresolved.
    if (raw == null && !containsKey(key)) {
        raw = default
    }
    val resolved = if (raw is String && raw.startsWith("{") && raw.endsWith("}")) {
        val expression = raw.substring(1, raw.length - 1)
        // Expressions starting with "#" are evaluated against "variables"; any other template is
        // read as a variable name, with a missing "variables" map treated as empty.
        if (expression.startsWith("#")) {
            evaluateExpression(expression, this["variables"] as Map<String, Any?>)
        } else {
            resolveVariable(expression, this["variables"] as? Map<String, Any?> ?: emptyMap())
        }
    } else {
        raw
    }
    val value = when (T::class) {
        // Numbers convert across types, so an Int 14 read as Float gives 14.0f; a non-number of
        // the wrong type becomes null and then the default.
        Float::class -> if (resolved is Number) resolved.toFloat() as T else resolved as? T
        Double::class -> if (resolved is Number) resolved.toDouble() as T else resolved as? T
        Int::class -> if (resolved is Number) resolved.toInt() as T else resolved as? T
        Long::class -> if (resolved is Number) resolved.toLong() as T else resolved as? T
        else -> resolved as? T
    } ?: default
    // The default also passes through transformValue; keys starting with "gradient" are
    // transformed with the gradient flag set.
    return value?.let { transformValue(it, this, key.startsWith("gradient")) as T }
}
