package premium

/**
 * Ignores success, loading and error states.
 */
class PremiumNoOpCallbacks : PremiumUiDelegate.PremiumUiDelegateCallbacks<Any?> {
    override fun onSuccess(value: Any?) {}
    override fun onLoading() {}
    override fun onError() {}
}
