/*
 * Runs a callback-style channel flow body through ChannelFlowBase.collectTo, then requires that
 * the producer channel was closed for send before the body returned. collectTo keeps the producer
 * scope in a CollectToContinuation frame. At label 0 it stores the scope and calls the base
 * collector; at label 1 it restores the scope when the frame is resumed. create rebuilds the flow
 * around the same body whenever a new context, capacity or overflow policy is applied.
 */
package unnamed

class CallbackChannelFlow(
    val body: BinaryFunction,
    context: CoroutineJob,
    capacity: Int,
    onBufferOverflow: OverflowPolicy
) : ChannelFlowBase(body, context, capacity, onBufferOverflow, 0) {

    override fun collectTo(scope: ChannelProducer, continuation: Continuation<*>): Any? {
        var producer: ChannelProducer? = scope
        val frame: CollectToContinuation
        // A set sign bit on the label marks a frame that is being resumed.
        if (continuation is CollectToContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            frame = continuation
            // Clearing the bit leaves label 1, so the resume branch below is taken.
            frame.label -= Int.MIN_VALUE
        } else {
            frame = CollectToContinuation(this, continuation as ContinuationFrame)
        }
        val result = frame.result
        val label = frame.label
        if (label != 0) {
            if (label != 1) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            producer = frame.scope
            ResultsKt.throwOnFailure(result)
        } else {
            ResultsKt.throwOnFailure(result)
            frame.scope = scope
            frame.label = 1
            val outcome = super.collectTo(scope, frame)
            val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
            if (outcome === suspended) {
                return suspended
            }
        }
        // A body that finished without closing the channel falls through to the illegal-state
        // report instead of returning Unit.
        if (producer!!.channel.isClosedForSend()) {
            return Unit
        }
        Failures.illegalState("'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\nOtherwise, a callback/listener may leak in case of external cancellation.\nSee callbackFlow API documentation for the details.")
        return null
    }

    override fun create(context: CoroutineJob, capacity: Int, onBufferOverflow: OverflowPolicy): ChannelFlowBase {
        return CallbackChannelFlow(this.body, context, capacity, onBufferOverflow)
    }
}
