/*
 * Wraps a downstream FlowCollector in one of two modes set by the constructor, and both modes keep
 * state in the n field of the shared m42. One mode removes repeated forwarded values; the other
 * records a thrown exception.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ExceptionForwardingCollector : FlowCollector<Any?> {
    private val kind: Int
    private val stateHolder: m42
    private val downstream: FlowCollector<Any?>

    // Emits only values that differ from the previously emitted one
    constructor(source: sh0, stateHolder: m42, downstream: FlowCollector<Any?>) {
        kind = 0
        this.stateHolder = stateHolder
        this.downstream = downstream
    }

    // Remembers an exception thrown downstream before rethrowing it
    constructor(downstream: FlowCollector<Any?>, stateHolder: m42) {
        kind = 1
        this.downstream = downstream
        this.stateHolder = stateHolder
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val previous = stateHolder.n
                // A value is forwarded and stored when the stored one is identical to oy0.b or not
                // equal to it, so emitting 5, 5, 6 forwards 5 and 6.
                if (previous === oy0.b || previous != value) {
                    stateHolder.n = value
                    downstream.emit(value)
                }
            }
            else -> {
                try {
                    downstream.emit(value)
                } catch (e: Throwable) {
                    stateHolder.n = e
                    throw e
                }
            }
        }
    }

}
