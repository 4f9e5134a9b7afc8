/*
 * Loads one value for a sink on behalf of a business manager, choosing the source by caseIndex.
 * The source is an OrderDataQuery run through DbCalls.performSuspending, or
 * BusinessManager.loadValue, or a second OrderDataQuery whose numeric result is turned into a
 * Boolean. Every branch is the same two-state machine: state 0 stores the sink in savedSink, sets
 * state 1 and starts the suspending call. State 1 restores the sink, checks the resumed result and
 * publishes it. apply and create build a fresh instance per run, so state and savedSink start
 * clean.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

import kotlin.coroutines.Continuation

class ProducerSuspendLambda(
    val liveData: ValueSink<Any?>,
    val businessManager: BusinessManager,
    completion: Continuation<*>?,
    val caseIndex: Int
) : BaseContinuation(2, completion), BinaryFunction {

    /**
     * savedSink carries the sink across the single suspension; it is read back only at state 1.
     */
    var savedSink: ValueSink<Any?>? = null
    var state: Int = 0

    /**
     * apply casts the scope, creates a new instance bound to the given continuation and starts it
     * with a successful Unit result.
     */
    override fun apply(scope: Any?, continuation: Any?): Any? {
        val taskScope = scope as CoroutineScope?
        return (create(continuation as Continuation<*>, taskScope) as ProducerSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    override fun create(completion: Continuation<*>, coroutine: Any?): Continuation<*> {
        // Indexes 0 to 2 are copied as is; any other value, including negatives, becomes 3 and
        // runs the final else branch.
        return when (this.caseIndex) {
            0 -> ProducerSuspendLambda(liveData, businessManager, completion, 0)
            1 -> ProducerSuspendLambda(liveData, businessManager, completion, 1)
            2 -> ProducerSuspendLambda(liveData, businessManager, completion, 2)
            else -> ProducerSuspendLambda(liveData, businessManager, completion, 3)
        }
    }

    // caseIndex selects which value is loaded and handed to the sink.
    override fun invokeSuspend(result: Result<Any?>): Any? {
        var outcome: Any? = result.getOrThrow()
        var sink = liveData
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        when (this.caseIndex) {
            0 -> {
                val label = state
                // A state other than 0 or 1 means the frame was resumed without being started,
                // which is reported instead of run.
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // savedSink!! relies on state 1 being reached only after the store in the
                    // start branch.
                    sink = savedSink!!
                    CoroutineLauncher.throwOnFailure(outcome)
                } else {
                    CoroutineLauncher.throwOnFailure(outcome)
                    val dataSource = businessManager.repository
                    savedSink = sink
                    state = 1
                    val dao = dataSource.database
                    // If the query completes without suspending, its value is published at once;
                    // otherwise the frame returns the marker and publishes on resume.
                    outcome = DbCalls.performSuspending(this, dao.database, true, false, OrderDataQuery(0, dao))
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // Case 0 publishes the query result unchanged, whatever its type.
                sink.setValue(outcome)
                return Unit
            }
            1 -> {
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    sink = savedSink!!
                    CoroutineLauncher.throwOnFailure(outcome)
                } else {
                    CoroutineLauncher.throwOnFailure(outcome)
                    savedSink = sink
                    state = 1
                    // A suspension marker from loadValue is passed upward untouched, and the same
                    // frame is resumed later with the value (the selected business).
                    outcome = BusinessManager.loadValue(businessManager, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                sink.setValue(outcome)
                return Unit
            }
            2 -> {
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    sink = savedSink!!
                    CoroutineLauncher.throwOnFailure(outcome)
                } else {
                    CoroutineLauncher.throwOnFailure(outcome)
                    savedSink = sink
                    state = 1
                    // Same call as case 1; only the caseIndex differs.
                    outcome = BusinessManager.loadValue(businessManager, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                sink.setValue(outcome)
                return Unit
            }
            else -> {
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    sink = savedSink!!
                    CoroutineLauncher.throwOnFailure(outcome)
                } else {
                    CoroutineLauncher.throwOnFailure(outcome)
                    val dataSource = businessManager.repository
                    savedSink = sink
                    state = 1
                    // Example: a query result of 0 publishes false and 4 publishes true; a
                    // non-Number result fails the cast.
                    outcome = DbCalls.performSuspending(this, dataSource.database.database, true, false, OrderDataQuery(1))
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                sink.setValue((outcome as Number).toInt() > 0)
                return Unit
            }
        }
    }
}
