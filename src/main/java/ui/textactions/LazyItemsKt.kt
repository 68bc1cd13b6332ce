/*
 * Adapts a flow into a remembered lazy item holder for composition. The holder's scope, flow
 * wrapper and holder object are each stored in composer slots and rebuilt only when their keys
 * change. Two effects keyed on the holder keep it driven by that flow.
 */
package ui.textactions

import k0.Q_2
import k0.Z0_2

import kotlinx.coroutines.CoroutineScope

fun <T> P3.d_2<T>.getItemOrNull(index: Int): T? {
    // Any index at or beyond c() yields null instead of calling b, so an index equal to the count
    // returns null.
    if (index >= c()) {
        return null
    }
    return b(index)
}

fun uf.f_2<*>.rememberLazyItems(composer: k0.k_2): P3.d_2<*> {
    val context = Bd.i_2.b
    val empty = k0.k_2.a_2.a
    var scopeValue = composer.B()
    // The scope is created only once, when the slot still holds the empty sentinel, and is then
    // reused.
    if (scopeValue === empty) {
        Q_2.a
        val rememberedScope = Z0_2(composer.n())
        composer.r(rememberedScope)
        scopeValue = rememberedScope
    }
    val scope = scopeValue as CoroutineScope
    val flowChanged = composer.O(scope) or composer.O(this)
    var flowValue = composer.B()
    // The wrapped flow is rebuilt whenever the remembered scope or the receiver flow changes.
    if (flowChanged || flowValue === empty) {
        flowValue = O3.g_2.a(this, scope)
        composer.r(flowValue)
    }
    val cachedFlow = flowValue as uf.f_2<*>
    P3.g_2.a
    // Each composer.A here is matched by a later composer.N, and the calls must stay nested in
    // this order.
    composer.A(388053246)
    composer.A(1046463091)
    val itemsChanged = composer.O(cachedFlow)
    var itemsValue = composer.B()
    // A new holder is made only when the wrapped flow changed, so the same flow keeps the same
    // holder.
    if (itemsChanged || itemsValue === empty) {
        itemsValue = P3.d_2(cachedFlow)
        composer.r(itemsValue)
    }
    val items = itemsValue as P3.d_2<*>
    composer.N()
    composer.A(1046463169)
    val firstChanged = composer.D(context) or composer.D(items)
    var firstValue = composer.B()
    if (firstChanged || firstValue === empty) {
        firstValue = P3.e_2(context, items, null)
        composer.r(firstValue)
    }
    val firstEffect = firstValue as Function2<*, *, *>
    composer.N()
    // Both effects are keyed on items, so a new holder also restarts them.
    Q_2.e(firstEffect, items, composer)
    composer.A(1046463438)
    val secondChanged = composer.D(context) or composer.D(items)
    var secondValue = composer.B()
    if (secondChanged || secondValue === empty) {
        secondValue = P3.f_2(context, items, null)
        composer.r(secondValue)
    }
    val secondEffect = secondValue as Function2<*, *, *>
    composer.N()
    Q_2.e(secondEffect, items, composer)
    composer.N()
    return items
}
