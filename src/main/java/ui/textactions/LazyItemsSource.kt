package ui.textactions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.Flow

// Source form of the decompiled LazyItemsKt.kt beside it (explicit-Composer code that cannot
// compile): the paged flow is cached in the composition's scope and collected as LazyPagingItems.

/**
 * Returns null for an index at or past itemCount rather than calling get. Negative indexes still
 * reach get.
 */
fun <T : Any> LazyPagingItems<T>.getItemOrNull(index: Int): T? {
    if (index >= itemCount) {
        return null
    }
    return get(index)
}

/**
 * The scope is created once per composition; the cached flow is rebuilt when the scope or the flow
 * changes.
 */
@Composable
fun <T : Any> rememberLazyItems(flow: Flow<PagingData<T>>): LazyPagingItems<T> {
    val scope = rememberCoroutineScope()
    val cachedFlow = remember(scope, flow) { flow.cachedIn(scope) }
    return cachedFlow.collectAsLazyPagingItems()
}

/** The receiver form that some callers use: `flow.rememberLazyItems()`. */
@JvmName("rememberLazyItemsOf")
@Composable
fun <T : Any> Flow<PagingData<T>>.rememberLazyItems(): LazyPagingItems<T> = rememberLazyItems(this)
