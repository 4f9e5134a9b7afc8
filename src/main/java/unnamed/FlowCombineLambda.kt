/*
 * Collects the flow at index into a ConverterHub for that index; whichever collection ends last,
 * normally or by exception, drops the shared count to zero and sets a null result.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class FlowCombineLambda(
    val flows: Array<Flow<Any?>>,
    val index: Int,
    val funValsCount: AtomicInteger,
    val collector: ConverterHolder
) {
    suspend fun apply(scope: CoroutineScope) {
        try { val flow = flows[index]; flow.collect(ConverterHub(collector, index)) }
        finally { if (funValsCount.decrementAndGet() == 0) collector.setResult(null) }
    }
}
