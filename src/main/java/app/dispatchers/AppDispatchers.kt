package app.dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatchers the repositories, the DAO and the worker run on. DI passes io and main only, so
 * default falls back to Dispatchers.Default.
 */
class AppDispatchers(
    val io: CoroutineDispatcher,
    val main: CoroutineDispatcher,
    val default: CoroutineDispatcher = Dispatchers.Default,
)
