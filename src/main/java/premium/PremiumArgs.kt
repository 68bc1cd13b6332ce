/*
 * Pairs a premium screen variant with an optional source string.
 */
package premium

data class PremiumArgs(
    val screenType: PremiumScreenType,
    val source: String?
)
