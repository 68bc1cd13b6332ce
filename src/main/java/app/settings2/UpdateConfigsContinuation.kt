/*
 * Holds the result and label across a suspension, then calls updateConfigs again with a null first
 * argument and itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.settings2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Resumes SettingsCacheImpl.updateConfigs after a suspension.
class UpdateConfigsContinuation(
    private val cache: SettingsCacheImpl,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit and keeps the lower bits, so label 1 becomes Int.MIN_VALUE + 1.
        this.label = label or Int.MIN_VALUE
        return cache.updateConfigs(null, this)
    }
}
