/*
 * Runs one operation on a shared counter as a coroutine block. Kind 0 reads the counter's current
 * value, and any other kind increments it and returns the new value. invoke makes a fresh copy
 * through create and runs invokeSuspend on it, which resolves the coordinator's counter and calls
 * the native method with its address.
 */
package unnamed;

import androidx.datastore.core.NativeSharedCounter;

public final class SharedCounterOperation extends SuspendLambda implements Functor {
    public final int kind;
    public final ProcessCoordinator iosSharedCounter;

    public SharedCounterOperation(ProcessCoordinator iosSharedCounter, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.iosSharedCounter = iosSharedCounter;
    }

    @Override
    public final Object invoke(Object v, Object continuation) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) v;
        Continuation completion = (Continuation) continuation;
        switch(kind) {
            case 0: {
                return ((SharedCounterOperation)this.create(completion, scope))
                        .invokeSuspend(unit);
            }
            default: {
                return ((SharedCounterOperation)this.create(completion, scope))
                        .invokeSuspend(unit);
            }
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object v) {
        // Kind 0 stays 0 and any other kind becomes 1. Both copies keep the same coordinator.
        switch(this.kind) {
            case 0: {
                return new SharedCounterOperation(this.iosSharedCounter, continuation, 0);
            }
            default: {
                return new SharedCounterOperation(this.iosSharedCounter, continuation, 1);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        NativeSharedCounter nativeCounter = SharedCounter.nativeCounter;
        ProcessCoordinator coordinator = this.iosSharedCounter;
        // A failed result is rethrown here before the counter is touched.
        CoroutineLauncher.throwOnFailure(result);
        switch(kind) {
            case 0: {
                // getValue resolves the coordinator's counter, and its address is what the native
                // call works on.
                int value = nativeCounter.nativeGetCounterValue(((SharedCounter)coordinator.sharedCounter.getValue()).address);
                return new Integer(value);
            }
            default: {
                // Returns the value after incrementing, so a counter at 4 becomes 5 and 5 is
                // returned.
                int value = nativeCounter.nativeIncrementAndGetCounterValue(((SharedCounter)coordinator.sharedCounter.getValue()).address);
                return new Integer(value);
            }
        }
    }
}
