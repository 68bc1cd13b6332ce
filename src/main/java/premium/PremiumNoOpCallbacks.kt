package premium

/**
 * Ignores success and loading, but an Error state makes onError throw.
 */
class PremiumNoOpCallbacks : PremiumUiDelegate.PremiumUiDelegateCallbacks<Any?> {
    override fun onSuccess(value: Any?) {}
    override fun onLoading() {}
    override fun onError() {
        throw NullPointerException("error")
    }
}
