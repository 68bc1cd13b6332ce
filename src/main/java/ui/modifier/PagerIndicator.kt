/*
 * Renders a horizontally paged component from a map-based node and, when its "indicator" map has
 * type "Dots", a row of animated dots below it. renderPager reads every setting through the
 * private resolve helpers. Those helpers take the stored value or a default, evaluate
 * brace-wrapped expressions against the node's "variables" map, and convert numbers to the
 * requested type. The pager state created in renderPager is shared with drawDots. Its current page
 * decides which drawDot call animates to the active color and scale.
 */
package ui.modifier

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateValueAsState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.draggable.ExpressionEvaluator
import app.draggable.VariableResolver
import app.editor.presenter.ColorParser

/**
 * Render a Pager component with an optional custom indicator.
 * Block syntax:
 * ```
 * Pager {
 *     indicator = {
 *         type = "Dots"
 *         activeDotColor = "#2196F3"
 *         inactiveDotColor = "#9E9E9E"
 *         dotSize = 8
 *         spacing = 8
 *         activeDotScale = 1.3
 *     }
 *     children = { pages... }.
 * }
 * ```
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun renderPager(node: LinkedHashMap<String, Any?>, modifier: Modifier) {
    // Each child is a node handed to RenderUI as one page; a missing "children" key gives no
    // pages.
    val children = node.resolveList("children", emptyList())
    val indicatorCfg = node.resolveMap("indicator")

    // The page count is supplied as a lambda, so it reads children.size again whenever the pager
    // asks for it.
    val pagerState = androidx.compose.foundation.pager.rememberPagerState(
        pageCount = { children.size }
    )

    val baseModifier = modifier.applyModifierStyle(node)

    Column(baseModifier, horizontalAlignment = Alignment.CenterHorizontally) {
        HorizontalPager(
            state = pagerState,
        ) { page ->
            if (page < children.size) {
                // The bounds check skips any page index that falls outside the current child list.
                RenderUI(
                    component = children[page],
                    modifier = Modifier.fillMaxSize()
                )
            }
        }

        // Custom indicator below the pager
        if (indicatorCfg != null) {
            val type = indicatorCfg.resolveString("type", "")
            // Only "Dots" draws anything; any other type, including the empty default, shows no
            // indicator.
            when (type) {
                "Dots" -> {
                    val isDark = isDarkMode()
                    val activeColor = indicatorCfg.resolveString("activeDotColor", null)
                    val inactiveColor = indicatorCfg.resolveString("inactiveDotColor", null)
                    val dotSize = indicatorCfg.resolveInt("dotSize", 8)
                    val spacing = indicatorCfg.resolveInt("spacing", 8)
                    val activeScale = indicatorCfg.resolveFloat("activeDotScale", 1.3f)

                    // The colors fall back to DarkGray and Gray when the key is missing or does
                    // not resolve to a string; ColorParser also receives the dark-mode flag.
                    val parsedActive = activeColor?.let { ColorParser.parse(it, isDark) } ?: Color.DarkGray
                    val parsedInactive = inactiveColor?.let { ColorParser.parse(it, isDark) } ?: Color.Gray

                    // Dot size and spacing are configured as whole numbers and passed on as dp
                    // values.
                    drawDots(
                        pagerState = pagerState,
                        pageCount = children.size,
                        activeColor = parsedActive,
                        inactiveColor = parsedInactive,
                        dotSize = dotSize.toFloat(),
                        spacing = spacing.toFloat(),
                        activeScale = activeScale ?: 1f,
                        modifier = Modifier.applyModifierStyle(indicatorCfg)
                    )
                }
            }
        }
    }
}

@Composable
fun drawDots(
    pagerState: androidx.compose.foundation.pager.PagerState,
    pageCount: Int,
    activeColor: Color,
    inactiveColor: Color,
    spacing: Float,
    dotSize: Float,
    activeScale: Float,
    modifier: Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center
    ) {
        // A spacer of spacing dp goes before every dot except the first, so three pages give dot,
        // gap, dot, gap, dot.
        for (i in 0 until pageCount) {
            // Reading pagerState.currentPage here makes the row recompose when the page changes,
            // which retargets each dot's animation.
            val isSelected = pagerState.currentPage == i
            if (i != 0 && i != pageCount) {
                Spacer(modifier = Modifier.size(spacing.dp))
            }
            drawDot(
                size = dotSize,
                selected = isSelected,
                activeColor = activeColor,
                inactiveColor = inactiveColor,
                activeScale = activeScale
            )
        }
    }
}

@Composable
fun drawDot(
    size: Float,
    selected: Boolean,
    activeColor: Color,
    inactiveColor: Color,
    activeScale: Float
) {
    // Color and scale animate toward their new targets on each change, and an unselected dot's
    // target scale is 1. With activeScale 1.3, an 8 dp dot is drawn at about 10.4 dp while its
    // layout size stays 8 dp.
    val color = animateColorAsState(if (selected) activeColor else inactiveColor)
    val scale = animateValueAsState(if (selected) activeScale else 1f, Float.VectorConverter)
    val currentScale = scale.value
    Box(
        modifier = Modifier
            .size((size).dp)
            .scale(currentScale, currentScale)
            .background(color.value, shape = CircleShape)
    )
}

// ── Resolution helpers ─────────────────────────────────────

// Reads [key] from the node; a "{...}" string is first evaluated against the node's "variables".
private inline fun <reified T : Any> Map<String, Any?>.resolve(key: String, default: T?): T? {
    // The lookup is wrapped in runCatching, so a failing map read prints the key and is treated as
    // absent.
    var raw: Any? = runCatching { this[key] }
        .onFailure { println("Error: ${it.message} - $key") }
        .getOrNull()
    // This step applies the default only for a missing key; a key stored with null stays null
    // until the "?: default" fallback below.
    if (raw == null && !containsKey(key)) {
        raw = default
    }
    // For example, "{count}" becomes the expression "count" and goes to VariableResolver, while an
    // expression containing "#" goes to ExpressionEvaluator. Both look things up in the node's
    // "variables" map, or in an empty map if there is none.
    val value = if (raw is String && raw.startsWith("{") && raw.endsWith("}")) {
        val expression = raw.substring(1, raw.length - 1)
        if (expression.contains("#")) {
            ExpressionEvaluator.evaluate(expression, this["variables"] as? Map<String, Any?> ?: emptyMap())
        } else {
            VariableResolver.resolve(expression, this["variables"] as? Map<String, Any?> ?: emptyMap())
        }
    } else {
        raw
    }
    // Any Number is converted to the requested numeric type, so a Double 8.0 read as Int gives 8.
    // A value of another type becomes null, and the default is used instead.
    val converted: T? = when (T::class) {
        Float::class -> if (value is Number) value.toFloat() as T else value as? T
        Double::class -> if (value is Number) value.toDouble() as T else value as? T
        Int::class -> if (value is Number) value.toInt() as T else value as? T
        Long::class -> if (value is Number) value.toLong() as T else value as? T
        else -> value as? T
    } ?: default
    // The result passes through ExpressionEvaluator.resolveValue with the whole node; the flag is
    // true only for keys starting with "gradient".
    return converted?.let { ExpressionEvaluator.resolveValue(it, this, key.startsWith("gradient")) as T? }
}

/**
 * resolveList and resolveInt assert non-null results, since their defaults are non-null.
 * resolveMap has no default and returns null when the key is absent or the value is not a map.
 */
private fun Map<String, Any?>.resolveList(key: String, default: List<Any?>): List<Any?> = resolve(key, default)!!
private fun Map<String, Any?>.resolveMap(key: String): Map<String, Any?>? = resolve<Map<String, Any?>>(key, null)
private fun Map<String, Any?>.resolveString(key: String, default: String?): String? = resolve(key, default)
private fun Map<String, Any?>.resolveInt(key: String, default: Int): Int = resolve(key, default)!!
private fun Map<String, Any?>.resolveFloat(key: String, default: Float): Float? = resolve(key, default)
