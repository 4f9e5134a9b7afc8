/*
 * Wraps a fetch from DataStoreHolder into a result object tagged with a Boolean flag. When that
 * flag is set, it also asks the holder's logger for a number to attach. caseIndex 0 fetches
 * through fetchResult and returns a Pair2 of either the LoadResult or a LoadFailure; any other
 * index fetches through fetchValue and returns a ValueSnapshot. The flag arrives as the scope
 * argument of apply and is kept in retry. State 1 waits on the fetch, state 2 on the logger.
 */
package unnamed

class RetryWithBackoffLambda(
    val holder: DataStoreHolder,
    val intervalMillis: Int,
    completion: Continuation<*>?,
    val caseIndex: Int
) : BaseContinuation(2, completion), BinaryFunction {

    var state: Int = 0
    var retry: Boolean = false
    /**
     * lastError holds the caught Throwable in case 0, but the fetched value in the other case,
     * while the logger call is suspended.
     */
    var lastError: Any? = null

    override fun apply(scope: Any?, continuation: Any?): Any? {
        // A non-Boolean scope fails this cast before any instance is built.
        val value = scope as Boolean
        return (create(continuation as Continuation<*>, value) as RetryWithBackoffLambda).invokeSuspend(Unit)
    }

    override fun create(completion: Continuation<*>, coroutine: Any?): Continuation<*> {
        return when (this.caseIndex) {
            0 -> {
                val instance = RetryWithBackoffLambda(holder, intervalMillis, completion, 0)
                // Both variants copy the Boolean into retry so invokeSuspend sees it in state 0.
                instance.retry = coroutine as Boolean
                instance
            }
            else -> {
                val instance = RetryWithBackoffLambda(holder, intervalMillis, completion, 1)
                instance.retry = coroutine as Boolean
                instance
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        // count starts as intervalMillis and is replaced only when the logger is consulted.
        var count = intervalMillis
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (this.caseIndex) {
            0 -> {
                val label = state
                val retryFlag: Boolean
                var fetched: Any? = result
                var failure: Throwable? = null
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            val retryValue = retry
                            val savedError = lastError as Throwable
                            // A failed logger call propagates here; only fetch failures are turned
                            // into LoadFailure.
                            ResultsKt.throwOnFailure(result)
                            count = (result as Number).toInt()
                            return Pair2(LoadFailure(savedError, count), retryValue)
                        }
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    retryFlag = retry
                    // A failed fetch delivered on resume is captured here rather than thrown, so
                    // it becomes a LoadFailure below.
                    try {
                        ResultsKt.throwOnFailure(result)
                    } catch (t: Throwable) {
                        failure = t
                    }
                } else {
                    ResultsKt.throwOnFailure(result)
                    retryFlag = retry
                    try {
                        retry = retryFlag
                        state = 1
                        fetched = DataStoreHolder.fetchResult(holder, retryFlag, this)
                        if (fetched === suspended) {
                            return suspended
                        }
                    } catch (t: Throwable) {
                        failure = t
                    }
                }
                var loaded: LoadResult? = null
                if (failure == null) {
                    try {
                        // A fetch value that is not a LoadResult also ends up as a failure through
                        // the ClassCastException.
                        loaded = fetched as LoadResult?
                    } catch (t: Throwable) {
                        failure = t
                    }
                }
                val cause = failure
                if (cause == null) {
                    return Pair2(loaded, retryFlag)
                }
                // On failure with retry enabled, the count is fetched before building the failure result.
                if (retryFlag) {
                    val logger = holder.logger()
                    lastError = cause
                    retry = retryFlag
                    state = 2
                    val counted = logger.log(this)
                    if (counted === suspended) {
                        return suspended
                    }
                    count = (counted as Number).toInt()
                }
                // Example: intervalMillis 3000 and flag false give LoadFailure(cause, 3000) with
                // false; flag true and a logger result of 2 give LoadFailure(cause, 2) with true.
                return Pair2(LoadFailure(cause, count), retryFlag)
            }
            else -> {
                val label = state
                val retryFlag: Boolean
                var value: Any? = result
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            val savedValue = lastError
                            ResultsKt.throwOnFailure(result)
                            // The fetched value is read back from lastError, where it was stored
                            // before the logger call.
                            count = (result as Number).toInt()
                            value = savedValue
                            return ValueSnapshot(value?.hashCode() ?: 0, count, value)
                        }
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    retryFlag = retry
                    ResultsKt.throwOnFailure(result)
                } else {
                    ResultsKt.throwOnFailure(result)
                    retryFlag = retry
                    retry = retryFlag
                    state = 1
                    value = holder.fetchValue(this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                // This branch catches nothing, so a failed fetchValue propagates to the caller.
                if (retryFlag) {
                    val logger = holder.logger()
                    lastError = value
                    state = 2
                    val counted = logger.log(this)
                    if (counted === suspended) {
                        return suspended
                    }
                    count = (counted as Number).toInt()
                }
                // A null value contributes hash 0; otherwise its hashCode becomes the first field.
                return ValueSnapshot(value?.hashCode() ?: 0, count, value)
            }
        }
    }
}
