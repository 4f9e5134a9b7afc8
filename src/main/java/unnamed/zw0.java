/*
 * Each method passes its arguments unchanged to the matching Futures call, so the usual
 * ListenableFuture rules on completion, failure and executors apply.
 */
package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * Minified name of Guava's Futures: d = immediateFuture, c = immediateFailedFuture, b = getDone
 * (the value of a completed future; its failure is rethrown unchecked), f = transformAsync.
 */
public final class zw0 {
    private zw0() {
    }

    public static ListenableFuture d(Object value) {
        return Futures.immediateFuture(value);
    }

    public static ListenableFuture c(Throwable failure) {
        return Futures.immediateFailedFuture(failure);
    }

    public static Object b(Future future) {
        try {
            return Futures.getDone(future);
        } catch (ExecutionException e) {
            // Only the failure's cause is kept, wrapped in IllegalStateException. A future not yet
            // done makes getDone throw IllegalStateException, and a cancelled one throws
            // CancellationException.
            throw new IllegalStateException(e.getCause());
        }
    }

    public static ListenableFuture f(ListenableFuture input, AsyncFunction function, Executor executor) {
        // function runs on executor once input succeeds, and the future it returns supplies the
        // result. If input fails, function never runs and the failure passes through.
        return Futures.transformAsync(input, function, executor);
    }
}
