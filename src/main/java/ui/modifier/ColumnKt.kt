/*
 * Renders a vertical Compose column described by a property map. Each of the children,
 * verticalArrangement and horizontalAlignment props is read with a default. A value wrapped in
 * braces is resolved from props["variables"]: as a variable reference when it contains "#",
 * otherwise as an expression. The result then goes through VariableResolver.resolveValue. Name
 * strings become Arrangement and Alignment values, props build the modifier and its scrolling, and
 * each child goes to ComposeRenderer under this column's scope.
 */
package ui.modifier

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import expressions.ExpressionEvaluator
import variables.VariableResolver

@Composable
fun renderColumn(
    props: LinkedHashMap<String, Any?>,
    modifier: Modifier
) {
    // A missing key falls back to the default, an explicit null does not
    val childrenValue = runCatching { props["children"] }
        .onFailure { println("Error: ${it.message} - children") }
        .getOrNull()
        .let { if (it == null && !props.containsKey("children")) emptyList<Any?>() else it }
    // For "{items}" the braces are stripped to "items", and since there is no "#" it is evaluated
    // as an expression. The last argument to resolveValue is always false here, because "children"
    // does not start with "gradient".
    val children = VariableResolver.resolveValue(
        if (childrenValue is String && childrenValue.startsWith("{") && childrenValue.endsWith("}")) {
            // Check if it's a variable reference or expression
            val content = childrenValue.substring(1, childrenValue.length - 1)
            val resolved = when {
                // If props["variables"] is not a map, this branch yields null, which then becomes
                // the default.
                content.contains("#") -> (props["variables"] as? Map<String, Any?>)?.let {
                    VariableResolver.resolveVariable(content, it)
                }
                else -> {
                    val variables = props["variables"]
                    // An expression is evaluated even when no variables map exists, against an
                    // empty map.
                    val vars = if (variables is Map<*, *>) variables else emptyMap<String, Any?>()
                    ExpressionEvaluator.evaluate(content, vars)
                }
            }
            // Any result that is not a List, null included, becomes an empty list, so the forEach
            // below always has something to iterate.
            resolved as? List<*> ?: emptyList<Any?>()
        } else {
            // A non-brace value that is not a List, such as a plain string, also becomes an empty
            // list.
            childrenValue as? List<*> ?: emptyList<Any?>()
        },
        props,
        "children".startsWith("gradient")
    ) as List<*>

    val verticalArrangementValue = runCatching { props["verticalArrangement"] }
        .onFailure { println("Error: ${it.message} - verticalArrangement") }
        .getOrNull()
        .let { if (it == null && !props.containsKey("verticalArrangement")) "Top" else it }
    val verticalArrangement = VariableResolver.resolveValue(
        if (verticalArrangementValue is String && verticalArrangementValue.startsWith("{") && verticalArrangementValue.endsWith("}")) {
            // Check if it's a variable reference or expression
            val content = verticalArrangementValue.substring(1, verticalArrangementValue.length - 1)
            val resolved = when {
                content.contains("#") -> (props["variables"] as? Map<String, Any?>)?.let {
                    VariableResolver.resolveVariable(content, it)
                }
                else -> {
                    val variables = props["variables"]
                    val vars = if (variables is Map<*, *>) variables else emptyMap<String, Any?>()
                    ExpressionEvaluator.evaluate(content, vars)
                }
            }
            // A resolved value that is not a String falls back to "Top"; for example, an
            // expression that evaluates to 3 gives "Top".
            resolved as? String ?: "Top"
        } else {
            verticalArrangementValue as? String ?: "Top"
        },
        props,
        "verticalArrangement".startsWith("gradient")
    ) as String

    val horizontalAlignmentValue = runCatching { props["horizontalAlignment"] }
        .onFailure { println("Error: ${it.message} - horizontalAlignment") }
        .getOrNull()
        .let { if (it == null && !props.containsKey("horizontalAlignment")) "Start" else it }
    val horizontalAlignment = VariableResolver.resolveValue(
        if (horizontalAlignmentValue is String && horizontalAlignmentValue.startsWith("{") && horizontalAlignmentValue.endsWith("}")) {
            // Check if it's a variable reference or expression
            val content = horizontalAlignmentValue.substring(1, horizontalAlignmentValue.length - 1)
            val resolved = when {
                content.contains("#") -> (props["variables"] as? Map<String, Any?>)?.let {
                    VariableResolver.resolveVariable(content, it)
                }
                else -> {
                    val variables = props["variables"]
                    val vars = if (variables is Map<*, *>) variables else emptyMap<String, Any?>()
                    ExpressionEvaluator.evaluate(content, vars)
                }
            }
            resolved as? String ?: "Start"
        } else {
            horizontalAlignmentValue as? String ?: "Start"
        },
        props,
        "horizontalAlignment".startsWith("gradient")
    ) as String
    // Matching is exact and case-sensitive, so "center" or any unknown name falls to
    // Arrangement.Top.
    val arrangement = when (verticalArrangement) {
        "Top" -> Arrangement.Top
        "Bottom" -> Arrangement.Bottom
        "Center" -> Arrangement.Center
        "SpaceEvenly" -> Arrangement.SpaceEvenly
        "SpaceBetween" -> Arrangement.SpaceBetween
        "SpaceAround" -> Arrangement.SpaceAround
        else -> Arrangement.Top
    }
    // Only "CenterHorizontally" centres the children; a bare "Center", accepted for the vertical
    // axis, falls to Alignment.Start here.
    val alignment = when (horizontalAlignment) {
        "Start" -> Alignment.Start
        "CenterHorizontally" -> Alignment.CenterHorizontally
        "End" -> Alignment.End
        else -> Alignment.Start
    }

    // Both scroll states are remembered across recompositions and handed to scrollModifier as
    // lambdas, so scroll position survives prop changes.
    val verticalScrollState = rememberScrollState()
    val horizontalScrollState = rememberScrollState()
    // Use the buildModifier helper for consistent modifier handling
    val mergedModifier = buildModifier(modifier, props)
    // Add scrolling from the props
    val scrollableModifier = scrollModifier(
        mergedModifier,
        props,
        { verticalScrollState },
        { horizontalScrollState }
    )

    Column(
        modifier = scrollableModifier,
        verticalArrangement = arrangement,
        horizontalAlignment = alignment
    ) {
        // Publishes this Column's ColumnScope through LocalLayoutScope, so children rendered by
        // ComposeRenderer can read the enclosing layout scope.
        CompositionLocalProvider(LocalLayoutScope provides this) {
            // Children are emitted in list order, the first at the top.
            children.forEach { child ->
                ComposeRenderer(child)
            }
        }
    }
}
