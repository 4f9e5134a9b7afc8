/*
 * apply wraps its input in an already completed future, so the next step of the chain starts at
 * once with the same value.
 */
package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * The work of one step of a chain of asynchronous steps; kind picks it. 1 hands the value it gets
 * on to the next step unchanged.
 */
public final class StepCallback implements AsyncFunction<Object, Object> {
    public final int kind;

    public StepCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public ListenableFuture<Object> apply(Object input) {
        return Futures.immediateFuture(input);
    }
}
