// Stand-in for PremiumHelper's price formatter (closed SDK, not served): the text a paywall shows
// for a product's price.
package pricing

import android.content.Context
import billing.Sku

class PriceFormatter(private val context: Context) {
    enum class Style { LONG }

    /** LONG: the price, then its billing period for a subscription ("$9.99 / year"). */
    fun format(sku: Sku, style: Style): String {
        val period = when (sku.billingPeriod?.lastOrNull()) {
            'Y' -> "year"
            'M' -> "month"
            'W' -> "week"
            'D' -> "day"
            else -> return sku.formattedPrice
        }
        return "${sku.formattedPrice} / $period"
    }
}
