/*
 * A Flow whose collect depends on kind: 0 lets the source BackupExporter emit through a wrapped
 * collector, 1 runs the source as a FlowCollector block, and any other value combines the source
 * array of flows in a new scope.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// kind selects which flow variant this instance implements
class FlowDispatch(val kind: Int, val source: Any?) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> (source as BackupExporter).export(CollectorDispatch(0, collector))
            1 -> {
                // The block emits into a wrapper holding the downstream collector and the caller's
                // context; finish runs whether the block returns or throws.
                val ctx = ContextResolveCoroutine(collector, coroutineContext)
                try {
                    @Suppress("UNCHECKED_CAST")
                    (source as suspend FlowCollector<Any?>.() -> Unit).invoke(ctx)
                } finally {
                    ctx.finish()
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST") val flows = source as Array<Flow<Any?>>
                val block = CombineScopeBlock(flows, CombineArrayFactory(flows), CombineTransform(3, null), collector, null)
                // Runs the combine block in its own scope, undispatched
                suspendCoroutineUninterceptedOrReturn<Unit> { cont ->
                    val scope = FlowScopeCoroutine(cont, cont.context)
                    // If the block suspends, collect stays suspended until the scope's
                    // continuation resumes it.
                    startScopeUndispatched(scope, scope, block)
                }
            }
        }
    }
}
