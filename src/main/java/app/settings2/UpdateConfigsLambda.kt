/*
 * A two-argument suspend function that always produces the captured holder. Calling it makes a
 * fresh instance through create, throwing away the given holder, and runs its body straight away
 * without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.settings2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

// Ignores the current value and yields the captured one.
class UpdateConfigsLambda(
    private val cache: SettingsCacheHolder,
    completion: Continuation<Any?>?,
    ) : SuspendLambda(2, completion),
    Function2<SettingsCacheHolder, Continuation<Any?>, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The passed value is dropped, and the copy keeps the same captured holder.
        return UpdateConfigsLambda(cache, completion as Continuation<Any?>)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The result is ignored, so the holder comes back on the first run.
        return cache
    }

    override fun invoke(p1: SettingsCacheHolder, p2: Continuation<Any?>): Any? {
        val continuation = create(p1, p2) as UpdateConfigsLambda
        // Unit stands in for the result of a first run.
        return continuation.invokeSuspend(Result.success(Unit))
    }
}
