package app.lambdas

/**
 * A callback that does nothing; [kind] names the call site it stands for (1: the app is ready).
 */
class DefaultCallback(val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
