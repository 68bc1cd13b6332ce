package ui.modifier

import text.SpanStyle
import font.FontFamilyRef
import platform.compat.Color2
import app.vector.ColorHolder
import util.FloatColorUtils
import color.ColorParser
import expression.ExpressionEvaluator
import runtime.MutableState
import variables.VariableResolver

object FontNames {

    fun readState(state: MutableState<FontFamilyRef>): FontFamilyRef {
        return state.value
    }

    /**
     * Returns null only when data is null; otherwise it always builds a SpanStyle, with defaults
     * for any key that is absent or does not resolve. Each of the five keys goes through the same
     * steps: read, unwrap braces, resolve or evaluate, coerce the type, then resolveValue.
     */
    fun parseTextStyle(data: Map<String, Any?>?, isDarkTheme: Boolean): SpanStyle? {
        if (data == null) return null

        // A failed read is printed with the key name and then treated like an absent value, so one
        // bad key does not stop the other four.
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

        val colorVar = if (colorTemplate != null) {
            // A template containing "#" goes to VariableResolver.resolve; any other template is
            // evaluated as an expression.
            val result = if (colorTemplate.contains("#")) {
                // This branch needs "variables" to be a map. A missing or non-map entry makes this
                // cast throw, while the expression branch below falls back to an empty map.
                VariableResolver.resolve(colorTemplate, data["variables"] as Map<String, Any?>)
            } else {
                ExpressionEvaluator.evaluate(colorTemplate, data["variables"] as? Map<String, Any?> ?: emptyMap())
            }
            // The subject is String::class, so only the else branch can match. A resolved number
            // such as 12 therefore becomes null here, and only a String result is kept.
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
            // This is the same situation for a literal value: only a String survives, and a
            // numeric color gives null and then the default color.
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
        // resolveValue runs only for a non-null value. The flag passed here is always false,
        // because "color" does not start with "gradient". A non-null result that is not a String
        // makes the cast throw.
        val resolvedColor = if (colorVar != null) {
            VariableResolver.resolveValue(colorVar, data, "color".startsWith("gradient")) as String?
        } else null

        val fontSizeResult = runCatching { data["fontSize"] }
        fontSizeResult.exceptionOrNull()?.let { println("Error: ${it.message} - fontSize") }
        val fontSizeValue = fontSizeResult.getOrNull()
        // The braces are stripped in the same way as for color, so "{size}" becomes the template
        // "size".
        val fontSizeTemplate = if (fontSizeValue is String && fontSizeValue.startsWith("{") && fontSizeValue.endsWith("}")) {
            fontSizeValue.substring(
                1,
                fontSizeValue.length - 1,
            )
        } else null

        val fontSizeVar = if (fontSizeTemplate != null) {
            val result = if (fontSizeTemplate.contains("#")) {
                VariableResolver.resolve(fontSizeTemplate, data["variables"] as Map<String, Any?>)
            } else {
                ExpressionEvaluator.evaluate(fontSizeTemplate, data["variables"] as? Map<String, Any?> ?: emptyMap())
            }
            // The subject is Float::class, so the Float branch always matches. Any Number is
            // widened or narrowed to Float, so an evaluated 16 (Int) becomes 16f. A String result
            // such as "16" becomes null.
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
            // A literal number such as 14 or 14.5 (Double) becomes 14f or 14.5f. A literal string
            // that has no braces, such as "14", gives null and the size stays Unspecified.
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
        val resolvedFontSize = if (fontSizeVar != null) {
            // The flag is always false for "fontSize". resolveValue must return a Float or null
            // here, or the cast throws.
            VariableResolver.resolveValue(fontSizeVar, data, "fontSize".startsWith("gradient")) as Float?
        } else null

        // fontWeight, fontStyle and textDecoration repeat the color steps: the when subject is
        // String::class, so only String values reach their parse functions, and anything else
        // becomes null.
        val fontWeightResult = runCatching { data["fontWeight"] }
        fontWeightResult.exceptionOrNull()?.let { println("Error: ${it.message} - fontWeight") }
        val fontWeightValue = fontWeightResult.getOrNull()
        val fontWeightTemplate = if (fontWeightValue is String && fontWeightValue.startsWith("{") && fontWeightValue.endsWith("}")) {
            fontWeightValue.substring(
                1,
                fontWeightValue.length - 1,
            )
        } else null

        val fontWeightVar = if (fontWeightTemplate != null) {
            val result = if (fontWeightTemplate.contains("#")) {
                // As with color, a template containing "#" requires "variables" to be a map or
                // this cast throws.
                VariableResolver.resolve(fontWeightTemplate, data["variables"] as Map<String, Any?>)
            } else {
                ExpressionEvaluator.evaluate(fontWeightTemplate, data["variables"] as? Map<String, Any?> ?: emptyMap())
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
            // The flag is always false for "fontWeight". A non-String result from resolveValue
            // makes the cast throw.
            VariableResolver.resolveValue(fontWeightVar, data, "fontWeight".startsWith("gradient")) as String?
        } else null

        val fontStyleResult = runCatching { data["fontStyle"] }
        fontStyleResult.exceptionOrNull()?.let { println("Error: ${it.message} - fontStyle") }
        val fontStyleValue = fontStyleResult.getOrNull()
        val fontStyleTemplate = if (fontStyleValue is String && fontStyleValue.startsWith("{") && fontStyleValue.endsWith("}")) {
            fontStyleValue.substring(
                1,
                fontStyleValue.length - 1,
            )
        } else null

        val fontStyleVar = if (fontStyleTemplate != null) {
            val result = if (fontStyleTemplate.contains("#")) {
                VariableResolver.resolve(fontStyleTemplate, data["variables"] as Map<String, Any?>)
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
            // The flag is always false for "fontStyle".
            VariableResolver.resolveValue(fontStyleVar, data, "fontStyle".startsWith("gradient")) as String?
        } else null

        val textDecorationResult = runCatching { data["textDecoration"] }
        textDecorationResult.exceptionOrNull()?.let { println("Error: ${it.message} - textDecoration") }
        val textDecorationValue = textDecorationResult.getOrNull()
        val textDecorationTemplate = if (textDecorationValue is String && textDecorationValue.startsWith("{") && textDecorationValue.endsWith("}")) {
            textDecorationValue.substring(
                1,
                textDecorationValue.length - 1,
            )
        } else null

        val textDecorationVar = if (textDecorationTemplate != null) {
            val result = if (textDecorationTemplate.contains("#")) {
                VariableResolver.resolve(textDecorationTemplate, data["variables"] as Map<String, Any?>)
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
            // The flag is always false for "textDecoration".
            VariableResolver.resolveValue(textDecorationVar, data, "textDecoration".startsWith("gradient")) as String?
        } else null

        // isDarkTheme affects only the color. An absent or unresolved color falls back to
        // Color2.Default.defaultValue() instead of being parsed.
        val textColor = if (resolvedColor != null) ColorParser.parseColor(resolvedColor, isDarkTheme) else Color2.Default.defaultValue()
        // The size is converted only when a Float was resolved; otherwise it is
        // ColorHolder.Unspecified.
        val fontSizeValue2 = if (resolvedFontSize != null) FloatColorUtils.toLong(resolvedFontSize, 4294967296L) else ColorHolder.Unspecified
        // These three parse calls also receive null when their key was absent or did not resolve
        // to a String.
        val fontWeight = FontNames.parseWeight(resolvedFontWeight)
        val fontFamily = FontNames.parseStyle(resolvedFontStyle)
        val textDecoration = FontNames.parseTextDecoration(resolvedTextDecoration)

        // The first four arguments are positional, so reordering them changes which SpanStyle
        // parameter each one fills. Only textDecoration is passed by name.
        return SpanStyle(
            textColor,
            fontSizeValue2,
            fontWeight,
            fontFamily,
            textDecoration = textDecoration,
        )
    }
}
