/*
 * Static helpers that wrap Guava's Futures results in ChainedFuture, plus ResolvedFuture for
 * values already known. recoverAsync and chainAsync attach a step to an input future and run it on
 * the given executor. getDoneValue reads a future that has already finished without waiting.
 */
package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/**
 * Builds and chains futures with Guava's Futures.
 */
public final class FutureUtils {
    /**
     * The constructor is private because the class only holds static helpers and is never
     * instantiated.
     */
    private FutureUtils() {
    }

    public static ResolvedFuture immediate(Object value) {
        return new ResolvedFuture(value);
    }

    public static ChainedFuture immediateFailure(Throwable failure) {
        return new ChainedFuture(Futures.immediateFailedFuture(failure));
    }

    /** The value of a future that is already done; a failure is rethrown unchecked. */
    public static Object getDoneValue(ListenableFuture future) {
        if (!future.isDone()) {
            throw new IllegalStateException("Future was expected to be done: " + future);
        }
        // getUnchecked wraps a checked failure in UncheckedExecutionException. The isDone check
        // above means this call never blocks.
        return Futures.getUnchecked(future);
    }

    /** Runs fallback on executor when input fails with exceptionType, else passes input's value on. */
    @SuppressWarnings("unchecked")
    public static ChainedFuture recoverAsync(ListenableFuture input, Class exceptionType, AsyncFunction fallback, Executor executor) {
        // fallback must itself return a future, and that future becomes the result. Success, or a
        // failure of another type, passes through untouched.
        return new ChainedFuture(Futures.catchingAsync(input, exceptionType, fallback, executor));
    }

    /** Runs function on executor with input's value once input succeeds. */
    @SuppressWarnings("unchecked")
    public static ChainedFuture chainAsync(ListenableFuture input, AsyncFunction function, Executor executor) {
        // If input fails or is cancelled, function never runs and the failure carries on to the
        // returned future.
        return new ChainedFuture(Futures.transformAsync(input, function, executor));
    }
}
