/*
 * Every run is its own instance made by create and holds the completion it reports to. resumeWith
 * drives the steps and passes each finished result up the chain of completions. context is
 * borrowed from the completion, so an instance made without one can't be resumed or asked for its
 * context.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Base of the hand-written suspend lambdas (state machines in [invokeSuspend]): a continuation
 * that, resumed with a result, runs the next step of its state machine and, once the body returns
 * a value (or throws), resumes the [completion] it was created for, as a compiled Kotlin suspend
 * lambda does. Started as a coroutine block through invoke/apply(scope, completion): [create] makes
 * a fresh run for that completion, which then runs its first step.
 */
abstract class SuspendingLambda(
    /** Number of parameters of the lambda (the receiver and the completion count). */
    @JvmField val arity: Int,
    @JvmField val completion: Continuation<Any?>?,
) : Continuation<Any?>, Function2<Any?, Any?, Any?>, TwoArgLambda {

    /** One step of the body: the result of the last suspension in (raw), the body's value or COROUTINE_SUSPENDED out. */
    abstract fun invokeSuspend(result: Any?): Any?

    /** A fresh run that completes into [completion], with [value] as its receiver. */
    open fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> =
        throw UnsupportedOperationException("create(Continuation, Any?) has not been overridden")

    override val context: CoroutineContext
        get() = completion!!.context

    /**
     * The fresh run's first step gets Unit as its result. Its return value, COROUTINE_SUSPENDED or
     * the body's value, goes straight back to the starter.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(completion as Continuation<Any?>, scope) as SuspendingLambda).invokeSuspend(Unit)

    override fun apply(scope: Any?, completion: Any?): Any? = invoke(scope, completion)

    override fun resumeWith(result: Result<Any?>) {
        var current = this
        var param: Any? = raw(result)
        while (true) {
            val next = current.completion!!
            val outcome: Result<Any?> = try {
                val value = current.invokeSuspend(param)
                // On suspension the loop returns at once; the suspended call resumes this
                // continuation later, which re-enters the loop.
                if (value === COROUTINE_SUSPENDED) {
                    return
                }
                Result.success(value)
            } catch (e: Throwable) {
                Result.failure(e)
            }
            // A chain of these lambdas is unrolled here instead of recursing.
            if (next is SuspendingLambda) {
                current = next
                param = raw(outcome)
            } else {
                // A completion that is not a SuspendingLambda, such as the caller's continuation,
                // takes the outcome, and the loop ends.
                next.resumeWith(outcome)
                return
            }
        }
    }

    /**
     * A failure is passed on as the wrapper from CoroutineResults.failure rather than thrown, so
     * invokeSuspend receives failures and values the same raw way.
     */
    private fun raw(result: Result<Any?>): Any? =
        result.exceptionOrNull()?.let { CoroutineResults.failure(it) } ?: result.getOrNull()
}
