/*
 * Renders an image from a loosely typed property map inside a Compose composable function. render
 * reads src, contentDescription, contentScale and tint from the map. It resolves each
 * brace-wrapped string as an expression against the map's "variables" entry, then passes the value
 * through VariableResolver.substituteVariables. The scale name picks one of the V0.g_2.a_2
 * constants. The tint map gives a color and a blend name, which parseBlendMode turns into an
 * integer, and the two form the color filter. Modifiers come from GradientParser.applyModifiers
 * before the final image call, and render stores a lambda that calls itself again on the scope
 * returned by composerImpl.Z.
 */
package ui.modifier

import E0.Q_2
import E0.d0_2
import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.painter.ColorParser
import expression.ExpressionEvaluator
import k0.N0_2
import kotlin.reflect.KClass
import variables.VariableResolver

object ImageRenderer {
    /**
     * The bits of changed masked by 6 belong to map and those masked by 0x30 to modifier. When a
     * slot is zero, render fills it from composerImpl.D(map) or composerImpl.O(modifier), choosing
     * 4 or 2 and 32 or 16. Nothing is returned; all output goes through the V4.b_2.b call at the
     * end.
     */
    @JvmStatic
    fun render(
        map: LinkedHashMap<String, Any?>,
        modifier: w0.i_2,
        composer: k0.k_2,
        changed: Int
    ) {
        val composerImpl: k0.m_2 = composer.h(-1712564305)
        var dirty = changed
        // Example: changed = 0 with D(map) true gives dirty = 4, and O(modifier) false then adds
        // 16, so dirty = 20.
        if ((changed and 6) == 0) {
            dirty = (if (composerImpl.D(map)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.O(modifier)) 32 else 16)
        }
        // (dirty and 0x13) != 18 is false only when bit 1 is clear and the two slots hold exactly
        // 2 and 16; with dirty = 20 the masked value is 16, so the second argument is true. When q
        // returns false, the whole body is skipped and only composerImpl.I runs.
        if (composerImpl.q(dirty and 1, (dirty and 0x13) != 18)) {
            // A failure while reading src is printed with the key name, and the value then falls
            // back to null, so rendering carries on instead of aborting.
            val srcResult = runCatching { map["src"] }
            val srcError = srcResult.exceptionOrNull()
            if (srcError != null) {
                println("Error: ${srcError.message} - src")
            }
            var srcValue: Any? = srcResult.getOrNull()
            if (srcValue == null && !map.containsKey("src")) {
                srcValue = null
            }
            // Values wrapped in braces are expressions resolved against the "variables" map.
            val resolvedSrc: String? = if (srcValue is String && srcValue.startsWith("{") && srcValue.endsWith("}")) {
                // For "{a + b}" the expression is "a + b", and for "{}" it is empty; only the
                // outermost pair of braces is removed.
                val expression = srcValue.substring(1, srcValue.length - 1)
                // Both paths treat a missing or non-Map "variables" entry as an empty map.
                val resolved: Any? = if (expression.contains("#")) {
                    // Any expression containing "#" goes to VariableResolver.resolve, and every
                    // other expression goes to ExpressionEvaluator.evaluate.
                    VariableResolver.resolve(expression, map["variables"] as? Map<String, Any?> ?: emptyMap())
                } else {
                    ExpressionEvaluator.evaluate(expression, map["variables"] as? Map<String, Any?> ?: emptyMap())
                }
                // valueType is fixed to String::class, so only the else branch applies: a String
                // result is kept, and anything else, including a Number, becomes null.
                val valueType: KClass<*> = String::class
                when (valueType) {
                    Float::class -> if (resolved is Number) resolved.toFloat() as String else resolved as? String
                    Double::class -> if (resolved is Number) resolved.toDouble() as String else resolved as? String
                    Int::class -> if (resolved is Number) resolved.toInt() as String else resolved as? String
                    Long::class -> if (resolved is Number) resolved.toLong() as String else resolved as? String
                    else -> resolved as? String
                } ?: null
            } else {
                // A value without braces passes through the same String filter, so a numeric src
                // such as 42 becomes null rather than "42".
                val valueType: KClass<*> = String::class
                when (valueType) {
                    Float::class -> if (srcValue is Number) srcValue.toFloat() as String else srcValue as? String
                    Double::class -> if (srcValue is Number) srcValue.toDouble() as String else srcValue as? String
                    Int::class -> if (srcValue is Number) srcValue.toInt() as String else srcValue as? String
                    Long::class -> if (srcValue is Number) srcValue.toLong() as String else srcValue as? String
                    else -> srcValue as? String
                } ?: null
            }
            // A null src skips substitution and stays null through to the image call; the third
            // argument is false because "src" does not start with "gradient".
            val srcModel: String? = resolvedSrc?.let {
                VariableResolver.substituteVariables(it, map, "src".startsWith("gradient")) as String?
            }

            // contentDescription goes through the same read, expression and substitution steps as
            // src, and it also ends as null when absent or not a String.
            val descriptionResult = runCatching { map["contentDescription"] }
            val descriptionError = descriptionResult.exceptionOrNull()
            if (descriptionError != null) {
                println("Error: ${descriptionError.message} - contentDescription")
            }
            var descriptionValue: Any? = descriptionResult.getOrNull()
            if (descriptionValue == null && !map.containsKey("contentDescription")) {
                descriptionValue = null
            }
            val resolvedDescription: String? = if (descriptionValue is String && descriptionValue.startsWith("{") && descriptionValue.endsWith("}")) {
                val expression = descriptionValue.substring(1, descriptionValue.length - 1)
                val resolved: Any? = if (expression.contains("#")) {
                    VariableResolver.resolve(expression, map["variables"] as? Map<String, Any?> ?: emptyMap())
                } else {
                    ExpressionEvaluator.evaluate(expression, map["variables"] as? Map<String, Any?> ?: emptyMap())
                }
                val valueType: KClass<*> = String::class
                when (valueType) {
                    Float::class -> if (resolved is Number) resolved.toFloat() as String else resolved as? String
                    Double::class -> if (resolved is Number) resolved.toDouble() as String else resolved as? String
                    Int::class -> if (resolved is Number) resolved.toInt() as String else resolved as? String
                    Long::class -> if (resolved is Number) resolved.toLong() as String else resolved as? String
                    else -> resolved as? String
                } ?: null
            } else {
                val valueType: KClass<*> = String::class
                when (valueType) {
                    Float::class -> if (descriptionValue is Number) descriptionValue.toFloat() as String else descriptionValue as? String
                    Double::class -> if (descriptionValue is Number) descriptionValue.toDouble() as String else descriptionValue as? String
                    Int::class -> if (descriptionValue is Number) descriptionValue.toInt() as String else descriptionValue as? String
                    Long::class -> if (descriptionValue is Number) descriptionValue.toLong() as String else descriptionValue as? String
                    else -> descriptionValue as? String
                } ?: null
            }
            val contentDescription: String? = resolvedDescription?.let {
                VariableResolver.substituteVariables(it, map, "contentDescription".startsWith("gradient")) as String?
            }

            // contentScale differs in having a default: an absent key, a null value or a
            // non-String result all end up as "Fit".
            val scaleResult = runCatching { map["contentScale"] }
            val scaleError = scaleResult.exceptionOrNull()
            if (scaleError != null) {
                println("Error: ${scaleError.message} - contentScale")
            }
            var scaleValue: Any? = scaleResult.getOrNull()
            if (scaleValue == null && !map.containsKey("contentScale")) {
                scaleValue = "Fit"
            }
            val resolvedScale: String = if (scaleValue is String && scaleValue.startsWith("{") && scaleValue.endsWith("}")) {
                val expression = scaleValue.substring(1, scaleValue.length - 1)
                val resolved: Any? = if (expression.contains("#")) {
                    VariableResolver.resolve(expression, map["variables"] as? Map<String, Any?> ?: emptyMap())
                } else {
                    ExpressionEvaluator.evaluate(expression, map["variables"] as? Map<String, Any?> ?: emptyMap())
                }
                val valueType: KClass<*> = String::class
                when (valueType) {
                    Float::class -> if (resolved is Number) resolved.toFloat() as String else resolved as? String
                    Double::class -> if (resolved is Number) resolved.toDouble() as String else resolved as? String
                    Int::class -> if (resolved is Number) resolved.toInt() as String else resolved as? String
                    Long::class -> if (resolved is Number) resolved.toLong() as String else resolved as? String
                    else -> resolved as? String
                } ?: "Fit"
            } else {
                val valueType: KClass<*> = String::class
                when (valueType) {
                    Float::class -> if (scaleValue is Number) scaleValue.toFloat() as String else scaleValue as? String
                    Double::class -> if (scaleValue is Number) scaleValue.toDouble() as String else scaleValue as? String
                    Int::class -> if (scaleValue is Number) scaleValue.toInt() as String else scaleValue as? String
                    Long::class -> if (scaleValue is Number) scaleValue.toLong() as String else scaleValue as? String
                    else -> scaleValue as? String
                } ?: "Fit"
            }
            // The cast to a non-null String relies on substituteVariables returning a String for a
            // String input; the third argument is false here as well.
            val contentScaleName = VariableResolver.substituteVariables(resolvedScale, map, "contentScale".startsWith("gradient")) as String
            // Matching is exact and case-sensitive, so any unlisted name, such as "fit" in lower
            // case, selects the same constant as "Fit".
            val contentScale: V0.g_2 = when (contentScaleName) {
                "Inside" -> V0.g_2.a_2.e
                "Fit" -> V0.g_2.a_2.b
                "Crop" -> V0.g_2.a_2.a
                "None" -> V0.g_2.a_2.f
                "FillWidth" -> V0.g_2.a_2.d
                "FillBounds" -> V0.g_2.a_2.g
                "FillHeight" -> V0.g_2.a_2.c
                else -> V0.g_2.a_2.b
            }

            // darkTheme is read once here and affects the result only when the tint supplies an
            // explicit color string.
            val darkTheme: Boolean = GradientParser.isDarkTheme(composerImpl)

            // tint must resolve to a Map; a String, number or list yields null, and a null tint
            // means the image gets no color filter at all.
            val tintResult = runCatching { map["tint"] }
            val tintError = tintResult.exceptionOrNull()
            if (tintError != null) {
                println("Error: ${tintError.message} - tint")
            }
            var tintValue: Any? = tintResult.getOrNull()
            if (tintValue == null && !map.containsKey("tint")) {
                tintValue = null
            }
            val resolvedTint: Map<String, Any?>? = if (tintValue is String && tintValue.startsWith("{") && tintValue.endsWith("}")) {
                val expression = tintValue.substring(1, tintValue.length - 1)
                val resolved: Any? = if (expression.contains("#")) {
                    VariableResolver.resolve(expression, map["variables"] as? Map<String, Any?> ?: emptyMap())
                } else {
                    ExpressionEvaluator.evaluate(expression, map["variables"] as? Map<String, Any?> ?: emptyMap())
                }
                // Map::class again leads to the else branch, which keeps only Map values and turns
                // everything else into null.
                val valueType: KClass<*> = Map::class
                when (valueType) {
                    Float::class -> if (resolved is Number) resolved.toFloat() as Map<String, Any?> else resolved as? Map<String, Any?>
                    Double::class -> if (resolved is Number) resolved.toDouble() as Map<String, Any?> else resolved as? Map<String, Any?>
                    Int::class -> if (resolved is Number) resolved.toInt() as Map<String, Any?> else resolved as? Map<String, Any?>
                    Long::class -> if (resolved is Number) resolved.toLong() as Map<String, Any?> else resolved as? Map<String, Any?>
                    else -> resolved as? Map<String, Any?>
                } ?: null
            } else {
                val valueType: KClass<*> = Map::class
                when (valueType) {
                    Float::class -> if (tintValue is Number) tintValue.toFloat() as Map<String, Any?> else tintValue as? Map<String, Any?>
                    Double::class -> if (tintValue is Number) tintValue.toDouble() as Map<String, Any?> else tintValue as? Map<String, Any?>
                    Int::class -> if (tintValue is Number) tintValue.toInt() as Map<String, Any?> else tintValue as? Map<String, Any?>
                    Long::class -> if (tintValue is Number) tintValue.toLong() as Map<String, Any?> else tintValue as? Map<String, Any?>
                    else -> tintValue as? Map<String, Any?>
                } ?: null
            }
            val tintMap: Map<String, Any?>? = resolvedTint?.let {
                // The whole tint map goes through substitution, with the outer map as the second
                // argument.
                VariableResolver.substituteVariables(it, map, "tint".startsWith("gradient")) as Map<String, Any?>?
            }

            // Each branch brackets its work between composerImpl.P with its own key and
            // composerImpl.J, and the two keys differ by one, so the null and non-null tint paths
            // are kept apart.
            val colorFilter: Q_2?
            if (tintMap == null) {
                composerImpl.P(109681819)
                composerImpl.J()
                colorFilter = null
            } else {
                composerImpl.P(109681820)
                // Inside the tint, color and blendMode are read from tintMap, and brace
                // expressions resolve against tintMap["variables"], not the outer map's variables.
                val colorResult = runCatching { tintMap["color"] }
                val colorError = colorResult.exceptionOrNull()
                if (colorError != null) {
                    println("Error: ${colorError.message} - color")
                }
                var colorValue: Any? = colorResult.getOrNull()
                if (colorValue == null && !tintMap.containsKey("color")) {
                    colorValue = null
                }
                val resolvedColor: String? = if (colorValue is String && colorValue.startsWith("{") && colorValue.endsWith("}")) {
                    val expression = colorValue.substring(1, colorValue.length - 1)
                    val resolved: Any? = if (expression.contains("#")) {
                        VariableResolver.resolve(expression, tintMap["variables"] as? Map<String, Any?> ?: emptyMap())
                    } else {
                        ExpressionEvaluator.evaluate(expression, tintMap["variables"] as? Map<String, Any?> ?: emptyMap())
                    }
                    val valueType: KClass<*> = String::class
                    when (valueType) {
                        Float::class -> if (resolved is Number) resolved.toFloat() as String else resolved as? String
                        Double::class -> if (resolved is Number) resolved.toDouble() as String else resolved as? String
                        Int::class -> if (resolved is Number) resolved.toInt() as String else resolved as? String
                        Long::class -> if (resolved is Number) resolved.toLong() as String else resolved as? String
                        else -> resolved as? String
                    } ?: null
                } else {
                    val valueType: KClass<*> = String::class
                    when (valueType) {
                        Float::class -> if (colorValue is Number) colorValue.toFloat() as String else colorValue as? String
                        Double::class -> if (colorValue is Number) colorValue.toDouble() as String else colorValue as? String
                        Int::class -> if (colorValue is Number) colorValue.toInt() as String else colorValue as? String
                        Long::class -> if (colorValue is Number) colorValue.toLong() as String else colorValue as? String
                        else -> colorValue as? String
                    } ?: null
                }
                // Substitution for color receives tintMap rather than the outer map.
                val color: String? = resolvedColor?.let {
                    VariableResolver.substituteVariables(it, tintMap, "color".startsWith("gradient")) as String?
                }

                // blendMode becomes "SrcIn" when it is absent, null or not a String, which is also
                // what parseBlendMode returns for an unknown name.
                val blendModeResult = runCatching { tintMap["blendMode"] }
                val blendModeError = blendModeResult.exceptionOrNull()
                if (blendModeError != null) {
                    println("Error: ${blendModeError.message} - blendMode")
                }
                var blendModeValue: Any? = blendModeResult.getOrNull()
                if (blendModeValue == null && !tintMap.containsKey("blendMode")) {
                    blendModeValue = "SrcIn"
                }
                val resolvedBlendMode: String = if (blendModeValue is String && blendModeValue.startsWith("{") && blendModeValue.endsWith("}")) {
                    val expression = blendModeValue.substring(1, blendModeValue.length - 1)
                    val resolved: Any? = if (expression.contains("#")) {
                        VariableResolver.resolve(expression, tintMap["variables"] as? Map<String, Any?> ?: emptyMap())
                    } else {
                        ExpressionEvaluator.evaluate(expression, tintMap["variables"] as? Map<String, Any?> ?: emptyMap())
                    }
                    val valueType: KClass<*> = String::class
                    when (valueType) {
                        Float::class -> if (resolved is Number) resolved.toFloat() as String else resolved as? String
                        Double::class -> if (resolved is Number) resolved.toDouble() as String else resolved as? String
                        Int::class -> if (resolved is Number) resolved.toInt() as String else resolved as? String
                        Long::class -> if (resolved is Number) resolved.toLong() as String else resolved as? String
                        else -> resolved as? String
                    } ?: "SrcIn"
                } else {
                    val valueType: KClass<*> = String::class
                    when (valueType) {
                        Float::class -> if (blendModeValue is Number) blendModeValue.toFloat() as String else blendModeValue as? String
                        Double::class -> if (blendModeValue is Number) blendModeValue.toDouble() as String else blendModeValue as? String
                        Int::class -> if (blendModeValue is Number) blendModeValue.toInt() as String else blendModeValue as? String
                        Long::class -> if (blendModeValue is Number) blendModeValue.toLong() as String else blendModeValue as? String
                        else -> blendModeValue as? String
                    } ?: "SrcIn"
                }
                // As with color, substitution for blendMode uses tintMap, and the non-null cast
                // relies on a String coming back for a String input.
                val blendMode = VariableResolver.substituteVariables(resolvedBlendMode, tintMap, "blendMode".startsWith("gradient")) as String

                // contentColor is read even when an explicit color is present, but it is used only
                // when color is null.
                val contentColor: Long = (composerImpl.l(L5.c_2.a_5) as d0_2).a
                // Without an explicit tint color, the current content color is used unless it is unspecified.
                colorFilter = if (color != null) {
                    // Example: a tint of {"color": "#FF0000"} with no blendMode gives
                    // ColorParser.parseColor("#FF0000", darkTheme) paired with 5, the value for
                    // "SrcIn". The color string is not brace-wrapped, so the "#" does not route it
                    // through VariableResolver.resolve.
                    Q_2(ColorParser.parseColor(color, darkTheme), parseBlendMode(blendMode))
                } else if (!d0_2.d(contentColor, d0_2.m)) {
                    Q_2(contentColor, parseBlendMode(blendMode))
                } else {
                    null
                }
                composerImpl.J()
            }

            // The packed argument moves modifier's bits (dirty mask 0x30) into mask 0xe and map's
            // bits (mask 6) into mask 0x70, which follows the new argument order. With dirty = 20,
            // (20 shr 3) and 0xe = 2 and (20 shl 3) and 0x70 = 32, giving 34.
            val imageModifier: w0.i_2 = GradientParser.applyModifiers(
                modifier,
                map,
                composerImpl,
                ((dirty shr 3) and 0xe) or ((dirty shl 3) and 0x70)
            )
            // srcModel and contentDescription may be null here. The Context comes from the
            // AndroidCompositionLocals_androidKt.b_5 local and is passed through U4.w_2.a. The
            // 1.0f, 1 and true arguments are the same for every image; only the source,
            // description, modifier, scale and color filter vary with the map.
            V4.b_2.b(
                srcModel,
                contentDescription,
                U4.w_2.a(composerImpl.l(AndroidCompositionLocals_androidKt.b_5) as Context),
                imageModifier,
                V4.d_2.x,
                null,
                w0.c_2.a_2.e,
                contentScale,
                1.0f,
                colorFilter,
                1,
                true,
                composerImpl,
                0,
                0,
                0
            )
        } else {
            // This is reached only when q returns false, and none of the map is read on this path.
            composerImpl.I()
        }
        // The scope is fetched on both paths, so the lambda is stored whenever Z returns non-null,
        // whether or not the body ran.
        val scope: N0_2? = composerImpl.Z()
        if (scope != null) {
            // The lambda captures the original map and modifier and ORs 1 into changed. Any later
            // call therefore has bit 1 set, so the 0x13 test always passes true as the second
            // argument to q.
            scope.d = { nextComposer: k0.k_2, _: Int -> render(map, modifier, nextComposer, changed or 1) }
        }
    }

    /**
     * Maps a blend name to an integer by exact, case-sensitive match. Any other string, including
     * a differently cased name such as "SoftLight", returns 5, the same as "SrcIn". render calls
     * it with the tint's resolved blend name on both paths that build a color filter.
     */
    @JvmStatic
    fun parseBlendMode(name: String): Int = when (name) {
        "Screen" -> 14
        "SrcOut" -> 7
        "ColorDodge" -> 18
        "DstAtop" -> 10
        "DstOver" -> 4
        "Exclusion" -> 23
        "Difference" -> 22
        "Modulate" -> 13
        "ColorBurn" -> 19
        "SrcAtop" -> 9
        "SrcOver" -> 3
        "Luminosity" -> 28
        "Softlight" -> 21
        "Dst" -> 2
        "Hue" -> 25
        "Src" -> 1
        "Xor" -> 11
        "Plus" -> 12
        "Clear" -> 0
        "Color" -> 27
        "DstIn" -> 6
        "SrcIn" -> 5
        "Overlay" -> 15
        "Multiply" -> 24
        "HardLight" -> 20
        "Saturation" -> 26
        "Lighten" -> 17
        "Darken" -> 16
        "DstOut" -> 8
        else -> 5
    }
}
