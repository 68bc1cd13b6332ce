// Stand-in for PremiumHelper's screen tracker (closed SDK, not served): only its listener marker,
// which activities implement to be left out of the tracking. It has no members.
package tracking

object ScreenTracker {
    interface Listener
}
