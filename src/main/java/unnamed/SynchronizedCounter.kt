/*
 * Runs suspend blocks under a mutex and exposes a shared counter and a flow. withMutex waits for
 * the lock, runs the block and releases the lock after the block returns or throws. withMutexIf
 * only tries the lock and tells the block whether it got it. Both keep the lock in their frame
 * across suspension. The counter methods cast counter.value to AtomicInteger, and the name
 * parameter is not stored.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

class SynchronizedCounter(name: String) : MutexCoordinator {
    @JvmField
    val mutex: CoroutineLockImpl = LockFactory.newLock()

    @JvmField
    val counter = ValueHolder(8)

    @JvmField
    val scope = BlockFlow(1, NotificationBlock(2, null))

    // Runs the block while holding the mutex; label 1 waits for the lock, label 2 for the block.
    override fun withMutex(action: UnaryFunction, continuation: SuspendCallback): Any? {
        val frame: LockContinuation
        if (continuation is LockContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label -= Int.MIN_VALUE
            frame = continuation
        } else {
            frame = LockContinuation(this, continuation)
        }
        var result = frame.result
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        var block = action
        val lock: CoroutineLock
        when (frame.label) {
            0 -> {
                CoroutineUtils.throwOnFailure(result)
                frame.slot = block
                val mutex = this.mutex
                lock = mutex
                // Kept in the frame so state 1 can find the lock after lock suspends.
                frame.lockSlot = mutex
                frame.label = 1
                if (mutex.lock(frame) === suspended) {
                    return suspended
                }
            }
            1 -> {
                lock = frame.lockSlot
                block = frame.slot as UnaryFunction
                CoroutineUtils.throwOnFailure(result)
            }
            2 -> {
                lock = frame.slot as CoroutineLock
                try {
                    CoroutineUtils.throwOnFailure(result)
                } catch (e: Throwable) {
                    lock.unlock(null)
                    throw e
                }
                // The lock is released before the block's resumed result is returned.
                lock.unlock(null)
                return result
            }
            else -> {
                CoroutineErrorHelper.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        try {
            // Once the block is running, the frame's slot is reused for the lock and lockSlot is
            // cleared. State 2 reads the lock back from slot.
            frame.slot = lock
            frame.lockSlot = null
            frame.label = 2
            result = block.invoke(frame)
            if (result === suspended) {
                return suspended
            }
        } catch (e: Throwable) {
            lock.unlock(null)
            throw e
        }
        lock.unlock(null)
        return result
    }

    // Passes whether the lock was taken to the block and releases it afterwards if it was.
    override fun withMutexIf(action: BinaryFunction, continuation: SuspendCallback): Any? {
        val frame: TryLockContinuation
        if (continuation is TryLockContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label -= Int.MIN_VALUE
            frame = continuation
        } else {
            frame = TryLockContinuation(this, continuation)
        }
        var result = frame.result
        val locked: Boolean
        val lock: CoroutineLock
        when (frame.label) {
            0 -> {
                CoroutineUtils.throwOnFailure(result)
                val mutex = this.mutex
                // tryLock takes no continuation, so this path never suspends on the lock itself.
                // The block runs either way, and locked decides whether an unlock is due.
                locked = mutex.tryLock()
                try {
                    frame.lock = mutex
                    frame.locked = locked
                    frame.label = 1
                    result = action.invoke(locked, frame)
                } catch (e: Throwable) {
                    // A throw from the block releases the lock only if it was taken, then
                    // rethrows.
                    if (locked) {
                        mutex.unlock(null)
                    }
                    throw e
                }
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                if (result === suspended) {
                    return suspended
                }
                lock = mutex
            }
            1 -> {
                locked = frame.locked
                lock = frame.lock
                try {
                    CoroutineUtils.throwOnFailure(result)
                } catch (e: Throwable) {
                    if (locked) {
                        lock.unlock(null)
                    }
                    throw e
                }
            }
            else -> {
                CoroutineErrorHelper.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        if (locked) {
            lock.unlock(null)
        }
        return result
    }

    /**
     * Both counter calls ignore the continuation and return at once without suspending.
     */
    override fun getCount(continuation: SuspendCallback): Any = (counter.value as AtomicInteger).get()

    override fun incrementCount(continuation: ContinuationFrame): Any = (counter.value as AtomicInteger).incrementAndGet()

    /**
     * Returns the same flow object on every call.
     */
    override fun getScope(): DataFlow = scope
}
