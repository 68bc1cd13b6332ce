// Stand-in for the code protector's native binder (np.dcc.protect, not served). The protected
// bodies are written in Kotlin, so there is nothing to bind.
package np.dcc.protect

object EntryPoint {
    @JvmStatic
    fun stub(index: Int) = Unit
}
