/*
 * Runs one timed query against the source's DAO database and writes the outcome into a sink, with
 * the query chosen by caseIndex. Each case is a two-state machine. State 0 stores the sink in
 * savedSink, sets state 1 and calls DbCalls.performSuspending with a TimedQuery built from
 * intervalMillis. State 1 restores the sink and checks the resumed result. The first two cases
 * publish the query result as is, while the last publishes whether it is a positive number. apply
 * and create start a fresh instance for every run.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

import kotlin.coroutines.Continuation

class TimedFetchSuspendLambda(
    val liveData: ValueSink<Any?>,
    val source: TimedSource,
    val intervalMillis: Long,
    completion: Continuation<*>?,
    val caseIndex: Int
) : BaseContinuation(2, completion), BinaryFunction {

    /**
     * Holds the sink across the one suspension so state 1 can publish without the original locals.
     */
    var savedSink: ValueSink<Any?>? = null
    var state: Int = 0

    override fun apply(scope: Any?, continuation: Any?): Any? {
        val taskScope = scope as CoroutineScope?
        return (create(continuation as Continuation<*>, taskScope) as TimedFetchSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    override fun create(completion: Continuation<*>, coroutine: Any?): Continuation<*> {
        // Any caseIndex other than 0 or 1 is normalized to 2.
        return when (this.caseIndex) {
            0 -> TimedFetchSuspendLambda(liveData, source, intervalMillis, completion, 0)
            1 -> TimedFetchSuspendLambda(liveData, source, intervalMillis, completion, 1)
            else -> TimedFetchSuspendLambda(liveData, source, intervalMillis, completion, 2)
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        var outcome: Any? = result.getOrThrow()
        var sink = liveData
        // intervalMillis is passed unchanged as the second TimedQuery argument in every case.
        val limit = intervalMillis
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        when (this.caseIndex) {
            0 -> {
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        // Any other state means resume came before start; it is reported rather
                        // than executed.
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    sink = savedSink!!
                    CoroutineLauncher.throwOnFailure(outcome)
                } else {
                    CoroutineLauncher.throwOnFailure(outcome)
                    val dataSource = source.dataSource
                    savedSink = sink
                    state = 1
                    outcome = DbCalls.performSuspending(this, dataSource.dao.database, true, false, TimedQuery(10, limit))
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // When the query does not suspend, publication happens in this same call.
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
                    val dataSource = source.dataSource
                    savedSink = sink
                    state = 1
                    outcome = DbCalls.performSuspending(this, dataSource.dao.database, true, false, TimedQuery(11, limit))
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
                    val dataSource = source.dataSource
                    savedSink = sink
                    state = 1
                    // This case builds the same TimedQuery as case 1 and differs only in how the
                    // result is published.
                    outcome = DbCalls.performSuspending(this, dataSource.dao.database, true, false, TimedQuery(11, limit))
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // Example: a count of 0 publishes false and 7 publishes true; a result that is not
                // a Number fails the cast.
                sink.setValue((outcome as Number).toInt() > 0)
                return Unit
            }
        }
    }
}
