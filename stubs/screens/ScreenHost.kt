// Stand-in for a PremiumHelper marker interface (closed SDK, not served): an activity that hosts
// screens and takes no interstitial when it opens. It has no members.
package screens

interface ScreenHost
