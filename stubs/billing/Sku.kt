// Stand-in for PremiumHelper's billing product (closed SDK, not served): a product id with the price
// Google Play gives for it and, for a subscription, its billing period (ISO 8601, e.g. "P1Y").
package billing

class Sku(
    val sku: String,
    val formattedPrice: String,
    val billingPeriod: String?,
)
