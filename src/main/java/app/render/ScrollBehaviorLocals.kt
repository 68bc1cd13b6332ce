/*
 * Provides the composition local for the current InsetsProvider, with a default built by
 * ConfigLambda(0). It also provides a reader that turns that provider into a ScrollBehavior,
 * remembered inside a replace group on the given composer.
 */
package app.render

import runtime.Composer
import runtime.ComputedCompositionLocal

object ScrollBehaviorLocals {
    @JvmField
    val scrollBehaviorLocal: ComputedCompositionLocal<InsetsProvider?> = ComputedCompositionLocal(
        ConfigLambda(0)
    )

    @JvmStatic
    fun rememberScrollBehavior(composer: Composer): ScrollBehavior? {
        composer.startReplaceGroup(282942128)
        val provider = composer.consume(scrollBehaviorLocal) as InsetsProvider?
        if (provider == null) {
            // The group is also closed on this early return, which keeps start and end calls
            // balanced.
            composer.endReplaceGroup()
            return null
        }
        // Recreate the behavior only when the provider changes.
        val changed = composer.changed(provider)
        var remembered = composer.rememberedValue()
        // An empty slot on first composition also creates the behavior.
        if (changed || remembered === Composer.Defaults.empty) {
            remembered = provider.createProvider()
            composer.updateRememberedValue(remembered)
        }
        val behavior = remembered as ScrollBehavior?
        composer.endReplaceGroup()
        return behavior
    }
}
