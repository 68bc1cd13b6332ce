/*
 * Turns a config map into a plan comparison table: one row per named feature, with a basic column
 * and a premium column of icons under two headers. renderFeatures reads every setting through
 * property, which fills defaults, evaluates "{...}" expressions and converts numbers. It drops
 * entries with blank names and wraps the rest in CompressPhotoEvent. renderFeatureLayout then
 * places the headers at the top right and chains the feature rows downward in a ConstraintLayout.
 * Extra child components go below the last row.
 */
package app.pricing.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.config.resolveReference
import app.config.resolveValue
import app.expression.evaluateExpression
import app.render.DynamicComponent
import app.style.applyStyle

/**
 * Reads [key] from the config. A missing key falls back to [default]; a value written as
 * "{expression}" is evaluated against the "variables" map ("#" expressions are references).
 * Numbers are converted when [T] is a numeric type.
 */
private inline fun <reified T : Any> Map<String, Any?>.property(key: String, default: T?): Any? {
    // Any exception thrown while reading the key is printed and treated the same as a null value.
    val fetched = runCatching { this[key] }
        .onFailure { println("Error: ${it.message} - $key") }
        .getOrNull()
    // An absent key takes the default here; a key present with null also ends up at the default
    // through the fallback further down.
    val raw = if (fetched == null && !containsKey(key)) default else fetched
    // For example "{#title}" goes to resolveReference as "#title", while "{price*2}" is evaluated
    // as "price*2". Both use the "variables" map, or an empty map if it is missing or not a map.
    val candidate: Any? = if (raw is String && raw.startsWith("{") && raw.endsWith("}")) {
        val expression = raw.substring(1, raw.length - 1)
        if (expression.startsWith("#")) {
            resolveReference(expression, this["variables"] as? Map<String, Any?> ?: emptyMap())
        } else {
            evaluateExpression(expression, this["variables"] as? Map<String, Any?> ?: emptyMap())
        }
    } else {
        raw
    }
    // T is inferred from the default, so property("paddingBetweenFeatures", 0) converts a decoded
    // 12.0 to 12. Non-numeric types are only cast.
    val typed: T? = when (T::class) {
        Float::class -> if (candidate is Number) candidate.toFloat() as T else candidate as? T
        Double::class -> if (candidate is Number) candidate.toDouble() as T else candidate as? T
        Int::class -> if (candidate is Number) candidate.toInt() as T else candidate as? T
        Long::class -> if (candidate is Number) candidate.toLong() as T else candidate as? T
        else -> candidate as? T
    }
    // A value that cannot be cast to T also falls back to the default.
    val value = typed ?: default
    // The whole map goes to resolveValue, and the flag is true only for keys starting with
    // "gradient". A missing key with a null default returns null.
    return if (value != null) resolveValue(value, this, key.startsWith("gradient")) else null
}

@Composable
fun renderFeatures(
    cfg: LinkedHashMap<String, Any?>,
    modifier: Modifier
) {
    // The list is assumed to hold maps; entries whose name resolves to blank are dropped before
    // any row is built.
    val featureList = cfg.property<List<*>>("featureList", emptyList<Any?>()) as List<Map<String, Any?>>
    val validEntries = featureList.filter { entry ->
        val name = entry.property("name", "") as String
        name.isNotBlank()
    }

    // Each remaining entry supplies a name, an isPro flag defaulting to false, and an iconUrl
    // defaulting to empty.
    val features = validEntries.map { entry ->
        CallbackFunction(
            entry.property("name", "") as String,
            entry.property("isPro", false) as Boolean,
            entry.property("iconUrl", "") as String
        )
    }

    val featureMapper = CompressPhotoEvent(features)

    // Paddings are whole dp values, so a configured 12.5 becomes 12.
    val paddingBetweenHeaderAndFeatures =
        cfg.property("paddingBetweenHeaderAndFeatures", 0) as Int
    val paddingBetweenFeatures =
        cfg.property("paddingBetweenFeatures", 0) as Int
    val paddingBetweenPremiumBasic =
        cfg.property("paddingBetweenPremiumBasic", 0) as Int

    // When these maps are absent, the slot lambdas passed below render nothing.
    val premiumHeader = cfg.property<Map<*, *>>("premiumHeader", null) as Map<String, Any?>?
    val basicHeader = cfg.property<Map<*, *>>("basicHeader", null) as Map<String, Any?>?

    val supportedIcon = cfg.property<Map<*, *>>("supportedIcon", null) as Map<String, Any?>?
    val unSupportedIcon = cfg.property<Map<*, *>>("unSupportedIcon", null) as Map<String, Any?>?

    val featureChildren =
        cfg.property<List<*>>("featureChildren", emptyList<Any?>()) as List<Map<String, Any?>>

    renderFeatureLayout(
        features = featureMapper,
        paddingBetweenHeaderAndFeatures = paddingBetweenHeaderAndFeatures.dp,
        paddingBetweenFeatures = paddingBetweenFeatures.dp,
        paddingBetweenPremiumBasic = paddingBetweenPremiumBasic.dp,
        premiumHeader = { if (premiumHeader != null) DynamicComponent(premiumHeader) },
        basicHeader = { if (basicHeader != null) DynamicComponent(basicHeader) },
        supportedIcon = { if (supportedIcon != null) DynamicComponent(supportedIcon) },
        unSupportedIcon = { if (unSupportedIcon != null) DynamicComponent(unSupportedIcon) },
        featureChildren = { featureChildren.forEach { DynamicComponent(it) } },
        modifier = modifier.applyStyle(cfg)
    )
}

@Composable
fun renderFeatureLayout(
    features: CompressPhotoEvent,
    paddingBetweenHeaderAndFeatures: Dp,
    paddingBetweenFeatures: Dp,
    paddingBetweenPremiumBasic: Dp,
    featureChildren: @Composable () -> Unit,
    premiumHeader: @Composable () -> Unit,
    basicHeader: @Composable () -> Unit,
    supportedIcon: @Composable () -> Unit,
    unSupportedIcon: @Composable () -> Unit,
    modifier: Modifier
) {
    // The premium header is pinned to the top end, and the basic header sits to its start,
    // separated by paddingBetweenPremiumBasic.
    ConstraintLayout(modifier = modifier.fillMaxWidth()) {
        val premiumHeaderRef = createRef()
        val basicHeaderRef = createRef()
        Box(
            modifier = Modifier.constrainAs(premiumHeaderRef) {
                top.linkTo(parent.top)
                end.linkTo(parent.end)
            }
        ) {
            premiumHeader()
        }
        Box(
            modifier = Modifier.constrainAs(basicHeaderRef) {
                top.linkTo(parent.top)
                end.linkTo(premiumHeaderRef.start, margin = paddingBetweenPremiumBasic)
            }
        ) {
            basicHeader()
        }

        // Each row is anchored to the basic header's bottom, not the premium header's. With a
        // header padding of 16 and a feature padding of 8, row one sits 16 below the header and
        // each later row sits 8 below the previous name.
        var previousBottom = basicHeaderRef.bottom
        var topMargin = paddingBetweenHeaderAndFeatures
        features.items.forEach { feature ->
            val nameRef = createRef()
            val basicIconRef = createRef()
            val premiumIconRef = createRef()
            // Constraint blocks run later, so they must capture fixed values.
            val anchor = previousBottom
            val margin = topMargin
            BasicText(
                text = feature.name,
                modifier = Modifier.constrainAs(nameRef) {
                    top.linkTo(anchor, margin = margin)
                    start.linkTo(parent.start)
                }
            )
            Box(
                modifier = Modifier.constrainAs(basicIconRef) {
                    // Each icon is centred on its name's row and under its column's header.
                    centerVerticallyTo(nameRef)
                    centerHorizontallyTo(basicHeaderRef)
                }
            ) {
                // Pro features are not part of the basic plan.
                if (feature.isPro) unSupportedIcon() else supportedIcon()
            }
            Box(
                modifier = Modifier.constrainAs(premiumIconRef) {
                    centerVerticallyTo(nameRef)
                    centerHorizontallyTo(premiumHeaderRef)
                }
            ) {
                // The premium column shows the supported icon for every feature.
                supportedIcon()
            }
            previousBottom = nameRef.bottom
            topMargin = paddingBetweenFeatures
        }

        // With no features, the children attach to the basic header's bottom but use
        // paddingBetweenFeatures, not the header padding.
        val childrenRef = createRef()
        val childrenAnchor = previousBottom
        Box(
            modifier = Modifier.constrainAs(childrenRef) {
                top.linkTo(childrenAnchor, margin = paddingBetweenFeatures)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        ) {
            featureChildren()
        }
    }
}
