/*
 * Implements the k call in three ways chosen by kind: kind 0 unwraps a state and forwards its
 * value to the delegate, kind 1 refreshes a DataStoreHolder unless its current state is a read
 * error, and every other kind stores a StateSnapshot in a StateConsumer, initializes the consumer
 * once and processes the snapshot content. Only kind 0 keeps its own continuation frame, whose
 * label tracks the single forwarding call.
 */
package unnamed

class SuspendWrapper(val kind: Int, val delegate: Any?) : vr0 {
    override fun k(value: Any?, continuation: CoroutineContinuation?): Any? {
        when (kind) {
            0 -> {
                val frame: SuspendWrapperContinuation
                // A set top bit in label marks a frame being resumed; the bit is cleared and the
                // frame reused, so a label of 1 with that bit resumes at branch 1, and otherwise a
                // new frame wraps the caller's continuation.
                if (continuation is SuspendWrapperContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                    continuation.label -= Int.MIN_VALUE
                    frame = continuation
                } else {
                    frame = SuspendWrapperContinuation(this, continuation)
                }
                val result = frame.result
                when (frame.label) {
                    0 -> {
                        CoroutineLauncher.checkResult(result)
                        val vr = delegate as vr0
                        // FinalState carries an error that is rethrown to the caller; only
                        // DataState has its value forwarded to the delegate.
                        if (value is FinalState) {
                            throw value.error
                        }
                        if (value is DataState) {
                            val data = value.value
                            frame.label = 1
                            if (vr.k(data, frame) === SuspendMarker.COROUTINE_SUSPENDED) {
                                return SuspendMarker.COROUTINE_SUSPENDED
                            }
                            return Unit
                        }
                        // Read-error and uninitialized states fall into the illegal-state path,
                        // and any other state type takes the no-branch error path, so neither case
                        // returns normally.
                        if (value is ReadErrorState || value is UninitializedState) {
                            CoroutineErrorHelper.illegalState("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                        } else {
                            AppHelpers.throwNoWhenBranch()
                        }
                        return null
                    }
                    1 -> {
                        CoroutineLauncher.checkResult(result)
                        return Unit
                    }
                    else -> {
                        CoroutineErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            1 -> {
                val hb = delegate as DataStoreHolder
                // A holder whose current state is a read error is left untouched, and the call
                // returns Unit without suspending.
                if (hb.stateHolder.currentState() !is ReadErrorState) {
                    val refreshed = DataStoreHolder.refreshState(hb, true, continuation)
                    if (refreshed === SuspendMarker.COROUTINE_SUSPENDED) {
                        return refreshed
                    }
                }
                return Unit
            }
            else -> {
                val ed = value as StateSnapshot
                val mf = delegate as StateConsumer
                mf.latest = ed
                // needsInit makes initialize run only on the first snapshot, after latest already
                // holds it.
                if (mf.needsInit) {
                    mf.needsInit = false
                    mf.initialize()
                }
                val processed = StateConsumer.process(mf, ed.content.value, UpdateKind.GENERAL, continuation)
                return if (processed === SuspendMarker.COROUTINE_SUSPENDED) processed else Unit
            }
        }
    }
}
