/*
 * Lists the two premium screen variants carried by PremiumArgs.
 */
package premium

enum class PremiumScreenType {
    START_LIKE_PRO,
    RELAUNCH
}
