/*
 * Collects an upstream flow and then runs a completion handler, with or without a failure cause.
 * collect first passes the downstream collector to upstream.collectFlow. A failure there is handed
 * with the cleanup handler to CompletionHelpers.invokeSafely and then rethrown. On normal
 * completion the cleanup handler is called with a ContextCheckedCollector and a null cause. The
 * frame's saved slot holds this object, the failure or the wrapped collector, depending on whether
 * the label is 1, 2 or 3.
 */
package unnamed

import java.util.Objects

class SafeFlowCollector(
    val upstream: FlowDispatch,
    val cleanup: SuspendHandler
) : FlowSource {

    override fun collect(collector: FlowCollector, continuation: Continuation<*>): Any? {
        var owner = this
        var currentCollector: FlowCollector? = collector
        val frame: SafeFlowContinuation
        // A set sign bit on the label marks a frame that is being resumed.
        if (continuation is SafeFlowContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            frame = continuation
            frame.label -= Int.MIN_VALUE
        } else {
            frame = SafeFlowContinuation(this, continuation)
        }
        val result = frame.result
        val label = frame.label
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        var failure: Throwable? = null
        if (label != 0) {
            if (label != 1) {
                if (label == 2) {
                    val cause = frame.saved as Throwable
                    ResultsKt.throwOnFailure(result)
                    // The original failure is rethrown even when the handler finished normally.
                    throw cause
                }
                if (label == 3) {
                    val safeCollector = frame.saved as ContextCheckedCollector
                    try {
                        ResultsKt.throwOnFailure(result)
                    } catch (e: Throwable) {
                        // releaseIntercepted runs on both the failure and success paths of state
                        // 3, matching the non-suspended exit below.
                        safeCollector.releaseIntercepted()
                        throw e
                    }
                    safeCollector.releaseIntercepted()
                    return Unit
                }
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            currentCollector = frame.collector
            owner = frame.saved as SafeFlowCollector
            // An upstream failure delivered on resume is captured so it follows the same cleanup
            // path as a thrown one.
            try {
                ResultsKt.throwOnFailure(result)
            } catch (e: Throwable) {
                failure = e
            }
        } else {
            ResultsKt.throwOnFailure(result)
            try {
                frame.saved = this
                frame.collector = collector
                frame.label = 1
                if (upstream.collectFlow(collector, frame) === suspended) {
                    return suspended
                }
            } catch (e: Throwable) {
                failure = e
            }
        }
        if (failure != null) {
            // Upstream failed: run the cleanup handler with the cause, then rethrow it.
            val wrappedCause = AbortFlowException(failure)
            val handler = owner.cleanup
            frame.saved = failure
            frame.collector = null
            frame.label = 2
            // A handler that suspends returns the marker, and the rethrow then happens when state
            // 2 resumes.
            if (CompletionHelpers.invokeSafely(wrappedCause, handler, failure, frame) !== suspended) {
                throw failure
            }
            return suspended
        }
        // Objects.requireNonNull throws NullPointerException if the frame has no context.
        val safeCollector = ContextCheckedCollector(currentCollector, Objects.requireNonNull(frame.context))
        val outcome: Any?
        try {
            val handler = owner.cleanup
            frame.saved = safeCollector
            frame.collector = null
            frame.label = 3
            // The handler receives null where the failure path passes a cause.
            outcome = handler.invoke(safeCollector, null, frame)
        } catch (e: Throwable) {
            safeCollector.releaseIntercepted()
            throw e
        }
        if (outcome === suspended) {
            return suspended
        }
        safeCollector.releaseIntercepted()
        return Unit
    }
}
