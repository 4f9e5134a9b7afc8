/*
 * Turns each emitted int array into a set of changed keys for a downstream collector. The state
 * reference holds the previous array. keys and indices are parallel, so keys[i] is compared at
 * position indices[i]. A DiffContinuation frame carries the new array across a suspended emit. The
 * state is updated only after the downstream emit returns.
 */
package unnamed

class DiffKeysEmitter(
    @JvmField val state: ValueRef,
    @JvmField val collector: ValueCollector,
    @JvmField val keys: Array<String>,
    @JvmField val indices: IntArray
) : ValueCollector {

    override fun emit(value: Any?, continuation: CoroutineContinuation): Any? {
        return emitIfChanged(value as IntArray, continuation)
    }

    // Emits all keys on the first call, afterwards only the keys whose tracked value changed.
    fun emitIfChanged(values: IntArray, continuation: CoroutineContinuation): Any? {
        var current = values
        val frame: DiffContinuation
        // A set sign bit in label marks a frame that is being resumed. The bit is cleared and the
        // frame reused; otherwise a new frame wraps the caller's continuation.
        if (continuation is DiffContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label -= Int.MIN_VALUE
            frame = continuation
        } else {
            frame = DiffContinuation(this, continuation)
        }
        val result = frame.result
        val state = this.state
        when (frame.label) {
            0 -> {
                CoroutineUtils.throwOnFailure(result)
                val previous = state.value
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                if (previous == null) {
                    val set = ArrayUtils.toSet(keys)
                    frame.saved = values
                    frame.label = 1
                    if (collector.emit(set, frame) === suspended) {
                        return suspended
                    }
                } else {
                    val list = ArrayList<String>()
                    var i = 0
                    for (key in keys) {
                        val next = i + 1
                        val stored = state.value
                        if (stored == null) {
                            CoroutineErrorHelper.fail("Required value was null.")
                            return null
                        }
                        val last = stored as IntArray
                        val index = indices[i]
                        // Example: with previous [3, 5], new [3, 6] and indices [0, 1], only
                        // keys[1] is collected.
                        if (last[index] != values[index]) {
                            list.add(key)
                        }
                        i = next
                    }
                    // If nothing changed, nothing is emitted, but the new array still replaces the
                    // stored one below.
                    if (!list.isEmpty()) {
                        val set = CollectionUtils.toSet(list)
                        frame.saved = values
                        frame.label = 2
                        if (collector.emit(set, frame) === suspended) {
                            return suspended
                        }
                    }
                }
            }
            1, 2 -> {
                // Restores the array saved before suspension, so the state records the values that
                // triggered the emit.
                current = frame.saved
                CoroutineUtils.throwOnFailure(result)
            }
            else -> {
                CoroutineErrorHelper.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        state.value = current
        return UnitValue.INSTANCE
    }
}
