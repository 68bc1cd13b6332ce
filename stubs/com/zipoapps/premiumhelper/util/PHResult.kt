// Stand-in for PremiumHelper's result type (closed SDK, not served): a value or the error that kept it.
package com.zipoapps.premiumhelper.util

sealed class PHResult<out T> {
    class Success<T>(val value: T) : PHResult<T>()
    class Failure(val error: Throwable) : PHResult<Nothing>()
}

fun <T> PHResult<T>.getOrNull(): T? = (this as? PHResult.Success<T>)?.value
