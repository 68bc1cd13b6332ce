/*
 * Renders text from a loosely typed property map and turns style maps into Compose span styles and
 * annotated strings. TextSection reads each property through resolveProp, which resolves braced
 * templates against the map's "variables" entry and coerces numbers to the requested type. It then
 * layers a parsed textStyle spec, the individual properties and an asynchronously loaded font
 * family over LocalTextStyle. FontNames.parseTextStyle resolves color, size, weight, style and
 * decoration the same way, field by field, and buildAnnotatedText replaces "@n{text}" placeholders
 * with links or styled spans described by the n-th field map. The small parse helpers map fixed,
 * case-sensitive names to Compose values and return null for anything else, so callers can keep a
 * base value.
 */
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
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import text.SpanStyle as TextSpanStyle
import font.FontFamilyRef
import platform.compat.Color2
import app.vector.ColorHolder
import util.FloatColorUtils
import color.ColorParser
import expression.ExpressionEvaluator
import runtime.MutableState
import variables.VariableResolver
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import expressions.ExpressionEvaluator as ExpressionsEvaluator

/**
 * Chooses between a ready or built annotated string and the plain "content" string, and builds one
 * TextStyle from three layers. LocalTextStyle is the lowest layer, the "textStyle" spec sits above
 * it, and the individual props such as color, fontSize and fontWeight sit on top. The result is
 * passed both as explicit Text parameters and as the style, so the two always agree.
 */
@Composable
fun TextSection(props: LinkedHashMap<String, Any?>, modifier: Modifier) {
    // Read once per composition; it is passed to every colour parse and is a key of the spec
    // remember below, so a theme switch rebuilds the spec.
    val isDark = isDarkTheme()
    val content = props.resolveProp("content", "")!!
    // resolveProp coerces any Number, so a stored 3.0 becomes 3. A String such as "3" fails the
    // cast and gives null, which later means no line limit.
    val maxLines = props.resolveProp<Int>("maxLines", null)
    // A ready AnnotatedString wins over the "annotated" map. Because resolveProp uses as?, an
    // entry of any other type counts as absent and the map is used instead.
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
    // Remembered so every recomposition reuses the same loader rather than creating a new one.
    val fontLoader: FontLoader = remember { DefaultFontLoader() }
    // Starts at null and is written only by the LaunchedEffect below. The first composition
    // therefore reads it before any font has loaded.
    val fontFamilyState = remember { mutableStateOf<FontFamily?>(null) }
    // Keyed on the map instance and the theme, so parseTextStyleSpec runs again only when one of
    // them changes, not on every recomposition.
    val spec = remember(textStyleMap, isDark) {
        if (textStyleMap != null) parseTextStyleSpec(textStyleMap, isDark) else null
    }
    // When a spec exists, each of its null fields becomes Unspecified instead of keeping the
    // LocalTextStyle value. For example, a spec without a color sets color to Color.Unspecified
    // even if the ambient style had one.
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
        // Without a "textStyle" map, the ambient style is used unchanged as the base.
        LocalTextStyle.current
    }
    // These props are read individually and override the spec layer. They go through the same
    // template and number handling as every other resolveProp call.
    val colorName = props.resolveProp<String>("color", null)
    // Any Number is converted to Float. For example, an Int 14 becomes 14f and then 14.sp below.
    val fontSize = props.resolveProp<Float>("fontSize", null)
    val fontWeightName = props.resolveProp<String>("fontWeight", null)
    val fontStyleName = props.resolveProp<String>("fontStyle", null)
    val textAlignName = props.resolveProp<String>("textAlign", null)
    val textDecorationName = props.resolveProp<String>("textDecoration", null)
    val fontFamilyProp = props.resolveProp<String>("fontFamily", null)
    // Parsed only when a color name is present, so a missing prop leaves the base style's color in
    // place.
    val color = colorName?.let { parseColor(it, isDark) }
    val fontSizeUnit = fontSize?.sp
    val fontWeight = parseFontWeight(fontWeightName)
    // A direct "fontFamily" prop takes precedence over the spec's family.
    val fontFamilyName = fontFamilyProp ?: spec?.fontFamily
    // Restarts only when fontFamilyName changes. A change in fontWeight or spec alone does not
    // reload, so the loaded family keeps the weight and spec it was first loaded with.
    LaunchedEffect(fontFamilyName) {
        fontFamilyState.value = fontLoader.load(fontFamilyName, fontWeight, spec)
    }
    val fontStyle = parseFontStyle(fontStyleName)
    val textAlign = parseTextAlign(textAlignName)
    val textDecoration = parseTextDecoration(textDecorationName)
    // Each parsed prop replaces the base value only when its parser returns non-null. For example,
    // a spec weight of Bold with a "fontWeight" prop of "Light" ends as Light only if
    // parseFontWeight recognises "Light"; otherwise the spec's Bold stays.
    val style = baseStyle.copy(
        fontWeight = fontWeight ?: baseStyle.fontWeight,
        fontStyle = fontStyle ?: baseStyle.fontStyle,
        fontFamily = resolveFontFamily(fontFamilyState),
        textDecoration = textDecoration ?: baseStyle.textDecoration,
        textAlign = textAlign ?: baseStyle.textAlign
    )
    // Size and colour are applied last, so a "fontSize" or "color" prop overrides both the spec
    // and the ambient style.
    val sizedStyle = if (fontSizeUnit != null) style.copy(fontSize = fontSizeUnit) else style
    val textStyle = if (color != null) sizedStyle.copy(color = color) else sizedStyle
    // Both branches use the same modifier, overflow and line settings and differ only in the text.
    // "overflow" is read raw rather than through resolveProp, so a template string there is not
    // resolved. A missing entry becomes the string "null", and any key that textOverflows lacks
    // gives TextOverflow.Clip.
    if (annotatedText != null) {
        // A null maxLines becomes Int.MAX_VALUE, which leaves the line count unlimited.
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
        // The plain branch is used when neither an AnnotatedString nor an "annotated" map is
        // available.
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
    // A failing lookup is printed with the key and then treated like a missing value.
    val result = runCatching { this[key] }
    result.exceptionOrNull()?.let { println("Error: ${it.message} - $key") }
    var raw: Any? = result.getOrNull()
    // The default replaces the raw value only when the key is absent. A key mapped to null stays
    // null here and falls back to the default later, through the ?: after the type conversion.
    if (raw == null && !containsKey(key)) {
        raw = default
    }
    // Only a whole value wrapped in braces counts as a template. For example, "{title}" calls
    // resolveVariable("title", variables), and "{#count}" calls evaluateExpression("#count",
    // variables). Text such as "a {b}" is passed on unchanged.
    val resolved = if (raw is String && raw.startsWith("{") && raw.endsWith("}")) {
        val expression = raw.substring(1, raw.length - 1)
        // Expressions starting with "#" are evaluated against "variables"; any other template is
        // read as a variable name. A missing "variables" map is treated as empty.
        if (expression.startsWith("#")) {
            evaluateExpression(expression, this["variables"] as? Map<String, Any?> ?: emptyMap())
        } else {
            resolveVariable(expression, this["variables"] as? Map<String, Any?> ?: emptyMap())
        }
    } else {
        raw
    }
    // Numbers are converted to the requested numeric type, which may truncate: a Double 2.7 read
    // as Int gives 2. Any other value of the wrong type casts to null and falls back to the
    // default.
    val value = when (T::class) {
        Float::class -> if (resolved is Number) resolved.toFloat() as T else resolved as? T
        Double::class -> if (resolved is Number) resolved.toDouble() as T else resolved as? T
        Int::class -> if (resolved is Number) resolved.toInt() as T else resolved as? T
        Long::class -> if (resolved is Number) resolved.toLong() as T else resolved as? T
        else -> resolved as? T
    } ?: default
    // transformValue gets true as its flag only for keys that begin with "gradient", such as
    // "gradientColors". For "color" or "fontSize" the flag is false. A null value skips
    // transformValue and returns null.
    return value?.let { transformValue(it, this, key.startsWith("gradient")) as T }
}

const val INTER_PLACEHOLDER = "Inter"

// Bundled-шрифты приложения: по два в каждой категории.
val APP_FONT_SANS = listOf("Inter", "Roboto")
val APP_FONT_SERIF = listOf("PT Serif", "Roboto Serif")
val APP_FONT_MONO = listOf("JetBrains Mono", "Roboto Mono")

/** Все шрифты приложения в одном списке. */
val APP_FONTS: List<String> = APP_FONT_SANS + APP_FONT_SERIF + APP_FONT_MONO

/**
 * The match is exact and case-sensitive: "italic" or "Oblique" give null, leaving the caller's
 * style unset.
 */
fun parseStyle(style: String?): FontStyle? {
    return when (style) {
        "Normal" -> FontStyle.Normal
        "Italic" -> FontStyle.Italic
        else -> null
    }
}

/**
 * Each weight accepts a name, a bare number or a W-prefixed number. For example, "SemiBold", "600"
 * and "W600" all give FontWeight.W600. Numbers between the hundreds, such as "650", and lower-case
 * names give null.
 */
fun parseWeight(weight: String?): FontWeight? {
    return when (weight) {
        "Thin", "100", "W100" -> FontWeight.W100
        "ExtraLight", "200", "W200" -> FontWeight.W200
        "Light", "300", "W300" -> FontWeight.W300
        "Normal", "400", "W400" -> FontWeight.W400
        "Medium", "500", "W500" -> FontWeight.W500
        "SemiBold", "600", "W600" -> FontWeight.W600
        "Bold", "700", "W700" -> FontWeight.W700
        "ExtraBold", "800", "W800" -> FontWeight.W800
        "Black", "900", "W900" -> FontWeight.W900
        else -> null
    }
}

/**
 * Holds the map-driven text parsing used for annotated spans. parseTextStyle turns one style map
 * into a SpanStyle, and buildAnnotatedText calls it for every placeholder that carries a style.
 */
object FontNames {
    fun readState(state: MutableState<FontFamilyRef>): FontFamilyRef {
        return state.value
    }

    /**
     * Returns null only when the map itself is null. Otherwise it always returns a SpanStyle,
     * whose fields are unset or default wherever a key is missing or cannot be read. The five keys
     * are each resolved in the same steps: read, unwrap a braced template, evaluate it, filter by
     * type, then pass the value through VariableResolver.resolveValue.
     */
    fun parseTextStyle(data: Map<String, Any?>?, isDarkTheme: Boolean): SpanStyle? {
        if (data == null) return null

        // A failing read is printed with the key name and treated as a missing color.
        val colorResult = runCatching { data["color"] }
        colorResult.exceptionOrNull()?.let { println("Error: ${it.message} - color") }
        val colorValue = colorResult.getOrNull()
        // A value wrapped in braces is a template that is resolved against "variables"
        val colorTemplate = if (colorValue is String && colorValue.startsWith("{") && colorValue.endsWith("}")) {
            colorValue.substring(
                1,
                colorValue.length - 1,
            )
        } else null

        // A template containing "#" anywhere goes to VariableResolver.resolve, and any other
        // template goes to ExpressionEvaluator.evaluate. For example, "{theme#primary}" is
        // resolved, while "{primary}" is evaluated.
        val colorVar = if (colorTemplate != null) {
            val result = if (colorTemplate.contains("#")) {
                // A missing or non-map "variables" entry falls back to an empty map, as in the
                // expression branch below.
                VariableResolver.resolve(colorTemplate, data["variables"] as? Map<String, Any?> ?: emptyMap())
            } else {
                ExpressionEvaluator.evaluate(colorTemplate, data["variables"] as? Map<String, Any?> ?: emptyMap())
            }
            // The subject is String::class, which matches none of the numeric branches, so only
            // the else branch runs. A String result is kept, and a numeric or other result becomes
            // null, meaning no color.
            when (String::class) {
                Float::class -> when (result) {
                    is Number -> result.toFloat()
                    else -> result as? String
                }
                Double::class -> when (result) {
                    is Number -> result.toDouble()
                    else -> result as? String
                }
                Int::class -> when (result) {
                    is Number -> result.toInt()
                    else -> result as? String
                }
                Long::class -> when (result) {
                    is Number -> result.toLong()
                    else -> result as? String
                }
                else -> result as? String
            }
        } else {
            // For a literal value the same rule holds: only a String color passes, and a number
            // stored under "color" is dropped.
            when (String::class) {
                Float::class -> when (colorValue) {
                    is Number -> colorValue.toFloat()
                    else -> if (colorValue is String) colorValue else null
                }
                Double::class -> when (colorValue) {
                    is Number -> colorValue.toDouble()
                    else -> if (colorValue is String) colorValue else null
                }
                Int::class -> when (colorValue) {
                    is Number -> colorValue.toInt()
                    else -> if (colorValue is String) colorValue else null
                }
                Long::class -> when (colorValue) {
                    is Number -> colorValue.toLong()
                    else -> if (colorValue is String) colorValue else null
                }
                else -> if (colorValue is String) colorValue else null
            }
        }
        // The flag is "color".startsWith("gradient"), which is false, so the gradient mode of
        // resolveValue is never requested here. If resolveValue returns something other than a
        // String or null, the cast throws.
        val resolvedColor = if (colorVar != null) {
            VariableResolver.resolveValue(colorVar, data, "color".startsWith("gradient")) as String?
        } else null

        // Font size follows the same read-and-template steps as color, but keeps numbers instead
        // of strings.
        val fontSizeResult = runCatching { data["fontSize"] }
        fontSizeResult.exceptionOrNull()?.let { println("Error: ${it.message} - fontSize") }
        val fontSizeValue = fontSizeResult.getOrNull()
        val fontSizeTemplate = if (fontSizeValue is String && fontSizeValue.startsWith("{") && fontSizeValue.endsWith("}")) {
            fontSizeValue.substring(
                1,
                fontSizeValue.length - 1,
            )
        } else null

        // Templates are routed the same way as color: those containing "#" are resolved and the
        // rest are evaluated.
        val fontSizeVar = if (fontSizeTemplate != null) {
            val result = if (fontSizeTemplate.contains("#")) {
                VariableResolver.resolve(fontSizeTemplate, data["variables"] as? Map<String, Any?> ?: emptyMap())
            } else {
                ExpressionEvaluator.evaluate(fontSizeTemplate, data["variables"] as? Map<String, Any?> ?: emptyMap())
            }
            // Here the subject is Float::class, so the first branch runs and any Number becomes a
            // Float. For example, a template that evaluates to 16 gives 16f, while a String result
            // gives null.
            when (Float::class) {
                Float::class -> when (result) {
                    is Number -> result.toFloat()
                    else -> result as? Float
                }
                Double::class -> when (result) {
                    is Number -> result.toDouble()
                    else -> result as? Float
                }
                Int::class -> when (result) {
                    is Number -> result.toInt()
                    else -> result as? Float
                }
                Long::class -> when (result) {
                    is Number -> result.toLong()
                    else -> result as? Float
                }
                else -> result as? Float
            }
        } else {
            // A literal number such as 14 becomes 14f. A string such as "14" is not a Number, so
            // the size stays unset.
            when (Float::class) {
                Float::class -> when (fontSizeValue) {
                    is Number -> fontSizeValue.toFloat()
                    else -> if (fontSizeValue is Float) fontSizeValue else null
                }
                Double::class -> when (fontSizeValue) {
                    is Number -> fontSizeValue.toDouble()
                    else -> if (fontSizeValue is Float) fontSizeValue else null
                }
                Int::class -> when (fontSizeValue) {
                    is Number -> fontSizeValue.toInt()
                    else -> if (fontSizeValue is Float) fontSizeValue else null
                }
                Long::class -> when (fontSizeValue) {
                    is Number -> fontSizeValue.toLong()
                    else -> if (fontSizeValue is Float) fontSizeValue else null
                }
                else -> if (fontSizeValue is Float) fontSizeValue else null
            }
        }
        // resolveValue is called with a false gradient flag. Its result must be a Float or null
        // for the cast to succeed.
        val resolvedFontSize = if (fontSizeVar != null) {
            VariableResolver.resolveValue(fontSizeVar, data, "fontSize".startsWith("gradient")) as Float?
        } else null

        // Weight is handled like color: only String results survive the type filter, and
        // parseWeight interprets them later.
        val fontWeightResult = runCatching { data["fontWeight"] }
        fontWeightResult.exceptionOrNull()?.let { println("Error: ${it.message} - fontWeight") }
        val fontWeightValue = fontWeightResult.getOrNull()
        val fontWeightTemplate = if (fontWeightValue is String && fontWeightValue.startsWith("{") && fontWeightValue.endsWith("}")) {
            fontWeightValue.substring(
                1,
                fontWeightValue.length - 1,
            )
        } else null

        // Templates containing "#" are resolved against "variables"; others are evaluated.
        val fontWeightVar = if (fontWeightTemplate != null) {
            val result = if (fontWeightTemplate.contains("#")) {
                // As with color, a missing or non-map "variables" entry gives an empty map.
                VariableResolver.resolve(fontWeightTemplate, data["variables"] as? Map<String, Any?> ?: emptyMap())
            } else {
                ExpressionEvaluator.evaluate(fontWeightTemplate, data["variables"] as? Map<String, Any?> ?: emptyMap())
            }
            // With String::class as the subject only the else branch matches, so a numeric result
            // such as 700 is dropped rather than turned into "700".
            when (String::class) {
                Float::class -> when (result) {
                    is Number -> result.toFloat()
                    else -> if (result is String) result else null
                }
                Double::class -> when (result) {
                    is Number -> result.toDouble()
                    else -> if (result is String) result else null
                }
                Int::class -> when (result) {
                    is Number -> result.toInt()
                    else -> if (result is String) result else null
                }
                Long::class -> when (result) {
                    is Number -> result.toLong()
                    else -> if (result is String) result else null
                }
                else -> if (result is String) result else null
            }
        } else {
            when (String::class) {
                Float::class -> when (fontWeightValue) {
                    is Number -> fontWeightValue.toFloat()
                    else -> if (fontWeightValue is String) fontWeightValue else null
                }
                Double::class -> when (fontWeightValue) {
                    is Number -> fontWeightValue.toDouble()
                    else -> if (fontWeightValue is String) fontWeightValue else null
                }
                Int::class -> when (fontWeightValue) {
                    is Number -> fontWeightValue.toInt()
                    else -> if (fontWeightValue is String) fontWeightValue else null
                }
                Long::class -> when (fontWeightValue) {
                    is Number -> fontWeightValue.toLong()
                    else -> if (fontWeightValue is String) fontWeightValue else null
                }
                else -> if (fontWeightValue is String) fontWeightValue else null
            }
        }
        val resolvedFontWeight = if (fontWeightVar != null) {
            VariableResolver.resolveValue(fontWeightVar, data, "fontWeight".startsWith("gradient")) as String?
        } else null

        // Font style follows the same string-only path as weight and is interpreted by parseStyle
        // below.
        val fontStyleResult = runCatching { data["fontStyle"] }
        fontStyleResult.exceptionOrNull()?.let { println("Error: ${it.message} - fontStyle") }
        val fontStyleValue = fontStyleResult.getOrNull()
        val fontStyleTemplate = if (fontStyleValue is String && fontStyleValue.startsWith("{") && fontStyleValue.endsWith("}")) {
            fontStyleValue.substring(
                1,
                fontStyleValue.length - 1,
            )
        } else null

        // Template routing matches the other keys: "#" goes to VariableResolver.resolve, anything
        // else to ExpressionEvaluator.evaluate.
        val fontStyleVar = if (fontStyleTemplate != null) {
            val result = if (fontStyleTemplate.contains("#")) {
                VariableResolver.resolve(fontStyleTemplate, data["variables"] as? Map<String, Any?> ?: emptyMap())
            } else {
                ExpressionEvaluator.evaluate(fontStyleTemplate, data["variables"] as? Map<String, Any?> ?: emptyMap())
            }
            when (String::class) {
                Float::class -> when (result) {
                    is Number -> result.toFloat()
                    else -> if (result is String) result else null
                }
                Double::class -> when (result) {
                    is Number -> result.toDouble()
                    else -> if (result is String) result else null
                }
                Int::class -> when (result) {
                    is Number -> result.toInt()
                    else -> if (result is String) result else null
                }
                Long::class -> when (result) {
                    is Number -> result.toLong()
                    else -> if (result is String) result else null
                }
                else -> if (result is String) result else null
            }
        } else {
            when (String::class) {
                Float::class -> when (fontStyleValue) {
                    is Number -> fontStyleValue.toFloat()
                    else -> if (fontStyleValue is String) fontStyleValue else null
                }
                Double::class -> when (fontStyleValue) {
                    is Number -> fontStyleValue.toDouble()
                    else -> if (fontStyleValue is String) fontStyleValue else null
                }
                Int::class -> when (fontStyleValue) {
                    is Number -> fontStyleValue.toInt()
                    else -> if (fontStyleValue is String) fontStyleValue else null
                }
                Long::class -> when (fontStyleValue) {
                    is Number -> fontStyleValue.toLong()
                    else -> if (fontStyleValue is String) fontStyleValue else null
                }
                else -> if (fontStyleValue is String) fontStyleValue else null
            }
        }
        val resolvedFontStyle = if (fontStyleVar != null) {
            VariableResolver.resolveValue(fontStyleVar, data, "fontStyle".startsWith("gradient")) as String?
        } else null

        // Text decoration also resolves to a string and is interpreted by parseTextDecoration
        // below.
        val textDecorationResult = runCatching { data["textDecoration"] }
        textDecorationResult.exceptionOrNull()?.let { println("Error: ${it.message} - textDecoration") }
        val textDecorationValue = textDecorationResult.getOrNull()
        val textDecorationTemplate = if (textDecorationValue is String && textDecorationValue.startsWith("{") && textDecorationValue.endsWith("}")) {
            textDecorationValue.substring(
                1,
                textDecorationValue.length - 1,
            )
        } else null

        // Templates are resolved or evaluated by the same "#" rule as the other keys.
        val textDecorationVar = if (textDecorationTemplate != null) {
            val result = if (textDecorationTemplate.contains("#")) {
                VariableResolver.resolve(textDecorationTemplate, data["variables"] as? Map<String, Any?> ?: emptyMap())
            } else {
                ExpressionEvaluator.evaluate(textDecorationTemplate, data["variables"] as? Map<String, Any?> ?: emptyMap())
            }
            when (String::class) {
                Float::class -> when (result) {
                    is Number -> result.toFloat()
                    else -> if (result is String) result else null
                }
                Double::class -> when (result) {
                    is Number -> result.toDouble()
                    else -> if (result is String) result else null
                }
                Int::class -> when (result) {
                    is Number -> result.toInt()
                    else -> if (result is String) result else null
                }
                Long::class -> when (result) {
                    is Number -> result.toLong()
                    else -> if (result is String) result else null
                }
                else -> if (result is String) result else null
            }
        } else {
            when (String::class) {
                Float::class -> when (textDecorationValue) {
                    is Number -> textDecorationValue.toFloat()
                    else -> if (textDecorationValue is String) textDecorationValue else null
                }
                Double::class -> when (textDecorationValue) {
                    is Number -> textDecorationValue.toDouble()
                    else -> if (textDecorationValue is String) textDecorationValue else null
                }
                Int::class -> when (textDecorationValue) {
                    is Number -> textDecorationValue.toInt()
                    else -> if (textDecorationValue is String) textDecorationValue else null
                }
                Long::class -> when (textDecorationValue) {
                    is Number -> textDecorationValue.toLong()
                    else -> if (textDecorationValue is String) textDecorationValue else null
                }
                else -> if (textDecorationValue is String) textDecorationValue else null
            }
        }
        val resolvedTextDecoration = if (textDecorationVar != null) {
            VariableResolver.resolveValue(textDecorationVar, data, "textDecoration".startsWith("gradient")) as String?
        } else null

        // Without a resolved color, the value from Color2.Default.defaultValue() is used instead
        // of ColorParser.
        val textColor = if (resolvedColor != null) ColorParser.parseColor(resolvedColor, isDarkTheme) else Color2.Default.defaultValue()
        // A resolved size goes through FloatColorUtils.toLong. Without one, the size is
        // ColorHolder.Unspecified.
        val fontSizeValue2 = if (resolvedFontSize != null) FloatColorUtils.toLong(resolvedFontSize, 4294967296L) else ColorHolder.Unspecified
        // Weight names follow parseWeight, so "Bold", "700" and "W700" all give W700. Unknown or
        // missing names leave the weight null.
        val fontWeight = parseWeight(resolvedFontWeight)
        // Holds the parsed FontStyle, not a family. It is passed in the fourth position of
        // SpanStyle, which is the fontStyle parameter.
        val fontFamily = parseStyle(resolvedFontStyle)
        // Null here leaves the decoration unset. "None" instead sets TextDecoration.None, which
        // clears any decoration inherited when span styles merge.
        val textDecoration = FontNames.parseTextDecoration(resolvedTextDecoration)

        // Color, size, weight and style are passed by position, in SpanStyle's parameter order.
        // Decoration is passed by name.
        return SpanStyle(
            textColor,
            fontSizeValue2,
            fontWeight,
            fontFamily,
            textDecoration = textDecoration,
        )
    }

    fun buildAnnotatedText(text: String, fields: List<Map<String, Any?>>, strict: Boolean): AnnotatedString {
        // Placeholders look like @1{text}; the number picks an entry of fields (1-based).
        val pattern = Regex("@(\\d+)\\{([^}]+)\\}")
        // All matches are collected before building. The label part excludes "}" and needs at
        // least one character, so "@1{}" does not match and stays in the output as literal text.
        val matches = pattern.findAll(text).toList()

        return buildAnnotatedString {
        var lastIndex = 0

        matches.forEach { match ->
            val prefix = text.substring(lastIndex, match.range.first)
            // Copies everything between the end of the previous placeholder and the start of this
            // one.
            append(prefix)

            // The number becomes a 0-based index, so "@1{x}" selects fields[0]. Digits too large
            // for an Int fail toIntOrNull and give -1.
            val valueIndex = match.groupValues[1].toIntOrNull()?.minus(1) ?: -1
            val spanValue = match.groupValues[2]

            // An index outside the list, such as "@0{x}" or "@5{x}" with two fields, appends the
            // label unstyled (see the else branch).
            if (valueIndex in fields.indices) {
                val styleMap = fields[valueIndex]
                // The "url" entry is expected to be a map holding "value" and "style", not a bare
                // URL string.
                val url = kotlin.runCatching { styleMap["url"] }.onFailure {
                    println("Error: ${it.message} - url")
                }.getOrNull().takeIf { it != null || styleMap.containsKey("url") }
                // A braced string such as "{a#b}" is evaluated rather than used as is. Keys
                // containing # go to VariableResolver.resolve, other keys to ExpressionEvaluator;
                // both get an empty map when variables are missing. Only a map result is kept;
                // anything else becomes null.
                val newStyleMap =
                    (if (
                            url is String && url.startsWith("{") && url.endsWith("}")
                        ) {
                            val key = url.slice(1 until url.length - 1)
                            (when {
                                "#" in key -> VariableResolver.resolve(
                                    key,
                                    styleMap["variables"] as? Map<String, Any?> ?: emptyMap()
                                )

                                else -> ExpressionEvaluator.evaluate(key, (styleMap["variables"] as? Map<String, Any?>) ?: emptyMap())
                            }) as? Map<String, Any?>
                        } else {
                            // A plain string that is not a braced template fails the map cast, so
                            // no link is created from it.
                            url as? Map<String, Any?>
                        }
                )?.let {
                    // The gradient flag is "url".startsWith("gradient"), which is false. The field
                    // map itself is passed as the variable context.
                    VariableResolver.applyVariables(
                        it,
                        styleMap,
                        "url".startsWith("gradient")
                    )
                }

                // The "text" entry is read and resolved the same way as "url". It is used only
                // when no url map is present.
                val textSection = kotlin.runCatching { styleMap["text"] }.onFailure {
                    println("Error: ${it.message} - text")
                }.getOrNull().takeIf { it != null || styleMap.containsKey("text") }
                val textSectionMap =
                    (if (
                            textSection is String && textSection.startsWith("{") && textSection.endsWith("}")
                        ) {
                            val key = textSection.slice(1 until textSection.length - 1)
                            (when {
                                "#" in key -> VariableResolver.resolve(
                                    key,
                                    styleMap["variables"] as? Map<String, Any?> ?: emptyMap()
                                )

                                else -> ExpressionEvaluator.evaluate(
                                    key,
                                    (styleMap["variables"] as? Map<String, Any?>)
                                        ?: emptyMap()
                                )
                            }) as? Map<String, Any?>
                        } else {
                            textSection as? Map<String, Any?>
                        }
                )?.let {
                    VariableResolver.applyVariables(
                        it,
                        styleMap,
                        "text".startsWith("gradient")
                    )
                }

                // A url map takes precedence. When a field has both, its "text" map is ignored.
                if (newStyleMap != null) {
                    // The link target is read from the url map. A braced template here must
                    // resolve to a String, or it becomes null.
                    val value = kotlin.runCatching { newStyleMap["value"] }.onFailure {
                        println("Error: ${it.message} - value")
                    }.getOrNull().takeIf { it != null || newStyleMap.containsKey("value") }
                    val resolvedValue = if (
                            value is String && value.startsWith("{") && value.endsWith("}")
                        ) {
                            val key = value.slice(1 until value.length - 1)
                            (when {
                                "#" in key -> VariableResolver.resolve(
                                    key,
                                    newStyleMap["variables"] as? Map<String, Any?> ?: emptyMap()
                                )

                                else -> ExpressionEvaluator.evaluate(key, (newStyleMap["variables"] as? Map<String, Any?>) ?: emptyMap())
                            }) as? String
                        } else {
                            value as? String
                        }
                    // applyVariables runs only on a non-null string, with the url map as its
                    // context and a false gradient flag.
                    val valueSection = (resolvedValue)?.let {
                        VariableResolver.applyVariables(
                            it, newStyleMap,
                            "value".startsWith("gradient")
                        )
                    }
                    // The link's style map is resolved against the url map's own "variables", not
                    // the field's.
                    val styleSection = kotlin.runCatching { newStyleMap["style"] }.onFailure {
                        println("Error: ${it.message} - style")
                    }.getOrNull().takeIf { it != null || newStyleMap.containsKey("style") }
                    val styleSectionMap =
                        (if (
                                styleSection is String && styleSection.startsWith("{") && styleSection.endsWith("}")) {
                                val key = styleSection.slice(1 until styleSection.length - 1)
                                (when {
                                    "#" in key -> VariableResolver.resolve(
                                        key,
                                        newStyleMap["variables"] as? Map<String, Any?> ?: emptyMap()
                                    )

                                    else -> ExpressionEvaluator.evaluate(key, (newStyleMap["variables"] as? Map<String, Any?>) ?: emptyMap())
                                }) as? Map<String, Any?>
                            } else {
                                styleSection as? Map<String, Any?>
                            }
                    )?.let {
                        VariableResolver.applyVariables(
                            it,
                            newStyleMap,
                            "style".startsWith("gradient")
                        )
                    }
                    // A null style map gives a null span style, which falls back to an empty
                    // SpanStyle for the link below.
                    val spanStyle = parseTextStyle(styleSectionMap, strict)

                    // The same span style is used for the link's default look through
                    // TextLinkStyles. No focused, hovered or pressed variants are set.
                    val styledText = LinkAnnotation.Url(valueSection ?: "", TextLinkStyles(
                        spanStyle
                            ?: SpanStyle()
                    ))

                    // Only the placeholder's label carries the link annotation. Text before and
                    // after the placeholder does not.
                    withLink(styledText) {
                        append(spanValue)
                    }
                } else if (textSectionMap != null) {
                    // The "style" entry is read from the text map and resolved against that map's
                    // "variables".
                    val styleSection = kotlin.runCatching { textSectionMap["style"] }.onFailure {
                        println("Error: ${it.message} - style")
                    }.getOrNull().takeIf { it != null || textSectionMap.containsKey("style") }
                    val styleSectionMap =
                        (if (
                                styleSection is String && styleSection.startsWith("{") && styleSection.endsWith("}")) {
                                val key = styleSection.slice(1 until styleSection.length - 1)
                                (when {
                                    "#" in key -> VariableResolver.resolve(
                                        key,
                                        textSectionMap["variables"] as? Map<String, Any?> ?: emptyMap()
                                    )

                                    else -> ExpressionEvaluator.evaluate(key, (textSectionMap["variables"] as? Map<String, Any?>) ?: emptyMap())
                                }) as? Map<String, Any?>
                            } else {
                                styleSection as? Map<String, Any?>
                            }
                    )?.let {
                        VariableResolver.applyVariables(
                            it,
                            textSectionMap,
                            "style".startsWith("gradient")
                        )
                    }
                    // parseTextStyle returns null only for a null map, so any style map, even an
                    // empty one, leads to withStyle.
                    val spanStyle = parseTextStyle(styleSectionMap, strict)

                    // Without a style map the label is appended with no span, matching the
                    // surrounding text.
                    if (spanStyle != null) {
                        withStyle(spanStyle) {
                            append(spanValue)
                        }
                    } else {
                        append(spanValue)
                    }
                }
            } else {
                // Used when the placeholder number does not select a field; the label is kept but
                // the "@n{ }" wrapper is removed.
                append(spanValue)
            }

            // Match ranges are inclusive, so adding one starts the next copy right after "}". For
            // example, in "Hi @1{x}!" the match spans 3..7, lastIndex becomes 8, and "!" is copied
            // as the suffix.
            lastIndex = match.range.last + 1
        }

        // Appends any text after the last placeholder. With no matches, lastIndex is 0 and the
        // whole text is copied here.
        if (lastIndex < text.length) {
            val suffix = text.substring(lastIndex)
            append(suffix)
        }
    }
    }

    /**
     * Exact, case-sensitive names only. "Start" and "End" follow the text direction, while "Left"
     * and "Right" do not; any other string gives null.
     */
    fun parseTextAlign(value: String?): TextAlign? {
        return when (value) {
            "Left" -> TextAlign.Left
            "Right" -> TextAlign.Right
            "Center" -> TextAlign.Center
            "Justify" -> TextAlign.Justify
            "Start" -> TextAlign.Start
            "End" -> TextAlign.End
            else -> null
        }
    }

    /**
     * Case-sensitive: "underline" gives null. Only three names are accepted, so combined
     * decorations cannot be expressed through this parser.
     */
    fun parseTextDecoration(value: String?): TextDecoration? {
        return when (value) {
            "None" -> TextDecoration.None
            "Underline" -> TextDecoration.Underline
            "LineThrough" -> TextDecoration.LineThrough
            else -> null
        }
    }
}
