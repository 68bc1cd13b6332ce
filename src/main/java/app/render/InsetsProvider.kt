/*
 * Factory that ScrollBehaviorLocals calls once per provider change to create the remembered
 * behavior.
 */
package app.render

interface InsetsProvider {
    fun createProvider(): EdgeEffectScrollBehavior
}
