/*
 * A coroutine context element keyed by its companion object, so looking up Key in a context finds
 * it in any coroutine started inside the transaction's context.
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Marks a coroutine context as running inside a database transaction, on the [dispatcher] that
 * started it; nested database work finds it (by [Key]) and stays on that dispatcher.
 */
class TransactionContextElement(@JvmField val dispatcher: CoroutineDispatcher) : AbstractCoroutineContextElement(Key) {
    companion object Key : CoroutineContext.Key<TransactionContextElement>
}
