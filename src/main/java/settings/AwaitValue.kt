package settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/** Suspends until the flow gives its first value. */
suspend fun <T> Flow<T>.awaitValue(): T = first()
