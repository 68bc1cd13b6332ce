// Stand-in for the PremiumHelper remote-configuration keys (closed SDK, not served): only the keys
// the app reads, with their defaults.
package core

object ConfigKeys {
    class Param<T>(val key: String, val defaultValue: T)

    val ONBOARDING_LAYOUT_VARIANT = Param("onboarding_layout_variant", "default")
    val PH_SUPPORT_EMAIL = Param("support_email", "support@example.com")
    val PH_SUPPORT_VIP_EMAIL = Param("support_vip_email", "vip.support@example.com")
    val PRIVACY_URL = Param("privacy_url", "https://example.com/privacy")
    val TERMS_URL = Param("terms_url", "https://example.com/terms")
    val PH_IS_PAYWALL_FULLSCREEN = Param("is_paywall_fullscreen", false)
    val MAIN_SKU = Param("main_sku", "premium_subscription")
}
