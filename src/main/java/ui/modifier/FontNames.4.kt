package ui.modifier

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import expressions.ExpressionEvaluator
import variables.VariableResolver

object FontNames {

    fun buildAnnotatedText(text: String, fields: List<Map<String, Any?>>, strict: Boolean): AnnotatedString {
        // Placeholders look like @1{text}; the number picks an entry of fields (1-based).
        val pattern = Regex("@(\\d+)\\{([^}]+)\\}")
        val matches = pattern.findAll(text).toList()

        return buildAnnotatedString {
        var lastIndex = 0

        matches.forEach { match ->
            val prefix = text.substring(lastIndex, match.range.first)
            append(prefix)

            // A number that overflows Int maps to -1, and @0 maps to -1 as well. Either way it
            // falls outside fields.indices, so the label is appended as plain text.
            val valueIndex = match.groupValues[1].toIntOrNull()?.minus(1) ?: -1
            val spanValue = match.groupValues[2]

            if (valueIndex in fields.indices) {
                val styleMap = fields[valueIndex]
                // A lookup that throws is logged and then treated as absent.
                val url = kotlin.runCatching { styleMap["url"] }.onFailure {
                    println("Error: ${it.message} - url")
                }.getOrNull().takeIf { it != null || styleMap.containsKey("url") }
                // A braced string such as "{a#b}" is evaluated rather than used as is. Keys
                // containing # go to VariableResolver.resolve, which needs styleMap["variables"]
                // to be a map. Other keys go to ExpressionEvaluator, which gets an empty map when
                // variables are missing. Only a map result is kept; anything else becomes null.
                val newStyleMap =
                    (if (
                            url is String && url.startsWith("{") && url.endsWith("}")
                        ) {
                            val key = url.slice(1 until url.length - 1)
                            (when {
                                "#" in key -> VariableResolver.resolve(
                                    key,
                                    styleMap["variables"] as Map<String, Any?>
                                )

                                else -> ExpressionEvaluator.evaluate(key, (styleMap["variables"] as? Map<String, Any?>) ?: emptyMap())
                            }) as? Map<String, Any?>
                        } else {
                            url as? Map<String, Any?>
                        }
                )?.let {
                    VariableResolver.applyVariables(
                        it,
                        styleMap,
                        "url".startsWith("gradient")
                    )
                }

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
                                    styleMap["variables"] as Map<String, Any?>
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

                // The url entry takes priority, so the text entry is used only when url yields no
                // map. If neither yields a map, this placeholder appends nothing.
                if (newStyleMap != null) {
                    val value = kotlin.runCatching { newStyleMap["value"] }.onFailure {
                        println("Error: ${it.message} - value")
                    }.getOrNull().takeIf { it != null || newStyleMap.containsKey("value") }
                    // The same brace evaluation applies to the value, but here the result must be
                    // a String to be kept.
                    val resolvedValue = if (
                            value is String && value.startsWith("{") && value.endsWith("}")
                        ) {
                            val key = value.slice(1 until value.length - 1)
                            (when {
                                "#" in key -> VariableResolver.resolve(
                                    key,
                                    newStyleMap["variables"] as Map<String, Any?>
                                )

                                else -> ExpressionEvaluator.evaluate(key, (newStyleMap["variables"] as? Map<String, Any?>) ?: emptyMap())
                            }) as? String
                        } else {
                            value as? String
                        }
                    val valueSection = (resolvedValue)?.let {
                        VariableResolver.applyVariables(
                            it, newStyleMap,
                            "value".startsWith("gradient")
                        )
                    }
                    // The style is read from the resolved url map, not from the field itself.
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
                                        newStyleMap["variables"] as Map<String, Any?>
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
                    val spanStyle = parseTextStyle(styleSectionMap, strict)

                    // A missing value produces an empty URL, and a missing or unparsable style
                    // falls back to a default SpanStyle.
                    val styledText = LinkAnnotation.Url(valueSection ?: "", TextLinkStyles(
                        spanStyle
                            ?: SpanStyle()
                    ))

                    withLink(styledText) {
                        append(spanValue)
                    }
                } else if (textSectionMap != null) {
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
                                        textSectionMap["variables"] as Map<String, Any?>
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
                    val spanStyle = parseTextStyle(styleSectionMap, strict)

                    // Without a parsed style the label is still appended, just unstyled.
                    if (spanStyle != null) {
                        withStyle(spanStyle) {
                            append(spanValue)
                        }
                    } else {
                        append(spanValue)
                    }
                }
            } else {
                append(spanValue)
            }

            // findAll returns matches in ascending, non-overlapping order, so the next prefix
            // starts right after this match's closing brace.
            lastIndex = match.range.last + 1
        }

        // With no matches at all, this appends the whole text unchanged.
        if (lastIndex < text.length) {
            val suffix = text.substring(lastIndex)
            append(suffix)
        }
    }
    }

    /**
     * Names must match exactly, including case, so "left" gives null, as do null and unknown
     * values.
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
     * Only these three exact names are recognised; null or any other value gives null.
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
