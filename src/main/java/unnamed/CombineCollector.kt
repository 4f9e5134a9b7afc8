/*
 * Combines the latest value of every flow. One job per flow is launched, and each job feeds
 * indexed items into a shared buffered channel. This coroutine receives those items and stores
 * each value at its flow index. Once every flow has produced a value, it hands a copy to the
 * transform together with the collector. A byte-sized epoch counter records which flows already
 * delivered in the current round, so a burst from one flow cannot be drained in one pass. Locals
 * are written back to fields before each suspension, and labels 1 to 3 restore them.
 */
package unnamed

import java.util.Arrays
import java.util.concurrent.atomic.AtomicInteger

class CombineCollector(
    @JvmField val flows: Array<DataFlow>,
    @JvmField val arrayFactory: FlowArrayHolder,
    @JvmField val transform: TriFunction,
    @JvmField val collector: ValueCollector,
    completion: CoroutineContinuation?
) : SuspendLambdaBase(2, completion), BinaryFunction {
    lateinit var channel: ValueChannel
    lateinit var lastReceivedEpoch: ByteArray

    /**
     * Counts the flows that have not produced any value yet. The transform runs only once this
     * reaches zero.
     */
    @JvmField
    var remainingAbsentValues = 0

    @JvmField
    var currentEpoch = 0

    @JvmField
    var label = 0

    /**
     * Holds the scope passed to create until state 0 reads it. After that it holds the values
     * array.
     */
    @JvmField
    var latestValues: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScopeHandle
        return (create(p2 as CoroutineContinuation, scope) as CombineCollector).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun create(completion: CoroutineContinuation, value: Any?): CoroutineContinuation {
        val copy = CombineCollector(flows, arrayFactory, transform, collector, completion)
        copy.latestValues = value
        return copy
    }

    override fun invokeSuspend(result: Any?): Any? {
        val uninitialized = FlowMarkers.uninitialized
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        var remaining: Int
        val epochs: ByteArray
        val resultChannel: ValueChannel
        val values: Array<Any?>
        var epoch: Int
        var received: Any?
        // Every state but 1 starts a new epoch with a fresh receive.
        val needsReceive: Boolean
        when (label) {
            0 -> {
                CoroutineUtils.throwOnFailure(result)
                val scope = latestValues as CoroutineScopeHandle
                remaining = flows.size
                // With no flows there is nothing to combine, so the coroutine ends without
                // launching any job.
                if (remaining == 0) {
                    return UnitValue.INSTANCE
                }
                values = arrayOfNulls(remaining)
                // The uninitialized marker lets the loop tell a flow's first value apart from a
                // real null.
                Arrays.fill(values, 0, remaining, uninitialized)
                val created: BufferedValueChannel = ChannelFactory.create(remaining, null, 6)
                val nonClosed = AtomicInteger(remaining)
                for (i in 0 until remaining) {
                    CoroutineUtils.launch(scope, null, null, FlowCollectJob(flows, i, nonClosed, created, null), 3)
                }
                epochs = ByteArray(remaining)
                epoch = 0
                resultChannel = created
                received = null
                needsReceive = true
            }
            1 -> {
                epoch = currentEpoch
                remaining = remainingAbsentValues
                epochs = lastReceivedEpoch
                resultChannel = channel
                values = latestValues as Array<Any?>
                CoroutineUtils.throwOnFailure(result)
                received = (result as ChannelResultBox).holder
                needsReceive = false
            }
            2, 3 -> {
                epoch = currentEpoch
                remaining = remainingAbsentValues
                epochs = lastReceivedEpoch
                resultChannel = channel
                values = latestValues as Array<Any?>
                CoroutineUtils.throwOnFailure(result)
                received = null
                needsReceive = true
            }
            else -> {
                CoroutineErrorHelper.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        if (needsReceive) {
            // The epoch wraps within the byte range, for example 127 + 1 becomes -128. The epochs
            // array starts at zero and the first round uses 1, so no flow counts as delivered at
            // the start.
            epoch = (epoch + 1).toByte().toInt()
            latestValues = values
            channel = resultChannel
            lastReceivedEpoch = epochs
            remainingAbsentValues = remaining
            currentEpoch = epoch
            label = 1
            received = resultChannel.receiveCatching(this)
            if (received === suspended) {
                return suspended
            }
        }
        while (true) {
            // A ChannelFailure result is treated as null, which breaks the loop and completes the
            // coroutine.
            if (received is ChannelFailure) {
                received = null
            }
            var item = received as IndexedItem? ?: break
            // Drains values already queued, but at most one per flow in this epoch.
            while (true) {
                val index = item.index
                val previous = values[index]
                values[index] = item.value
                if (previous === uninitialized) {
                    remaining--
                }
                // A second item from the same flow in one epoch still overwrites the stored value.
                // It then stops draining, so the combined result is emitted before more queued
                // items are read.
                if (epochs[index].toInt() == epoch) {
                    break
                }
                epochs[index] = epoch.toByte()
                var next = resultChannel.tryReceive()
                if (next is ChannelFailure) {
                    next = null
                }
                item = next as IndexedItem? ?: break
            }
            if (remaining == 0) {
                // The transform gets a new array sized by arrayFactory.flows.size, so the shared
                // values array itself is never handed out.
                val array = arrayOfNulls<CombinedElement>(arrayFactory.flows.size)
                ArrayUtils.copyInto(0, 0, 14, values, array)
                latestValues = values
                channel = resultChannel
                lastReceivedEpoch = epochs
                remainingAbsentValues = remaining
                currentEpoch = epoch
                // Label 3 resumes like label 2, which starts the next epoch with a fresh receive.
                label = 3
                if (transform.invoke(collector, array, this) === suspended) {
                    return suspended
                }
            }
            epoch = (epoch + 1).toByte().toInt()
            latestValues = values
            channel = resultChannel
            lastReceivedEpoch = epochs
            remainingAbsentValues = remaining
            currentEpoch = epoch
            label = 1
            received = resultChannel.receiveCatching(this)
            if (received === suspended) {
                return suspended
            }
        }
        return UnitValue.INSTANCE
    }
}
