/*
 * Coroutine that, when it receives its value, wakes the thread parked waiting for it.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

import kotlin.coroutines.CoroutineContext;

public final class ThreadUnparkContinuation extends CoroutineBase {

    public final Thread waiter;

    public final TaskDispatcher2 queue;

    public ThreadUnparkContinuation(CoroutineContext parent, Thread waiter, TaskDispatcher2 eventLoop) {
        super(parent, true);
        this.waiter = waiter;
        this.queue = eventLoop;
    }

    @Override
    public final void onValue(Object val) {
        Thread current = Thread.currentThread();
        Thread waiter = this.waiter;
        // A waiter running this code itself is not parked, so only another thread is unparked;
        // LockSupport.unpark on a thread that is not parked makes its next park return at once.
        if (!Intrinsics.areEqual(current, waiter)) {
            LockSupport.unpark(waiter);
        }

    }
}
