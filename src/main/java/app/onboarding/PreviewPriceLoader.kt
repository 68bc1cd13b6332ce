/*
 * Looks up the SKU id configured under MAIN_SKU and fetches that SKU from the repository. It
 * formats the price in the LONG style and stores it in the adapter's premiumPriceText. If the
 * lookup yields no SKU, it returns early and leaves the adapter untouched.
 */
package app.onboarding

import billing.Sku
import com.elrorel.abtest.intro.IntroActivity
import com.zipoapps.premiumhelper.PremiumHelper
import com.zipoapps.premiumhelper.util.getOrNull
import core.ConfigKeys
import pricing.PriceFormatter

/**
 * Loads the price of the main SKU and updates the adapter so the premium page shows it.
 */
class PreviewPriceLoader(
    val activity: IntroActivity,
    val adapter: IntroPagesAdapter,
) {
    suspend fun load() {
        val premiumHelper = PremiumHelper.getInstance()
        val skuRepository = premiumHelper.skuRepository
        val skuId = skuRepository.configuration.get(ConfigKeys.MAIN_SKU)
        val skuResult = skuRepository.getSku(skuId)
        // getOrNull turns a failed result into null, which ends the load here.
        val sku: Sku = skuResult.getOrNull() ?: return
        val priceText = PriceFormatter(activity).format(sku, PriceFormatter.Style.LONG)
        adapter.premiumPriceText = priceText
        if (adapter.showPremiumItem) {
            // The premium item sits at position pages.size, so only that item is rebound. Without
            // this notify, the new text would appear only after some later rebind.
            adapter.notifyItemChanged(adapter.pages.size)
        }
    }
}
