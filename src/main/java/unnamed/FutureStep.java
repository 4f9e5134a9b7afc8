/*
 * An AsyncFunction that comes in two shapes. One carries the list of step results and has kind 0.
 * The other carries a trace token and a callback. apply passes its input to the callback inside
 * Traces.runWith with that token.
 */
package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

/**
 * A merged step of a chain of asynchronous steps (ViewClickHandler kind 4). As the chain's
 * description it holds the results the steps already have ({@code values}, one slot per step);
 * built with a trace token and a callback (kind 4) it is one step, running the callback inside
 * the trace that scheduled it.
 */
public final class FutureStep implements AsyncFunction<Object, Object> {
    public final int kind;
    public final List values;
    public final TraceToken token;
    public final StepCallback callback;

    /**
     * The list shape sets token and callback to null, so it only carries values.
     */
    public FutureStep(List values) {
        this.kind = 0;
        this.values = values;
        this.token = null;
        this.callback = null;
    }

    public FutureStep(int kind, TraceToken token, StepCallback callback) {
        this.kind = kind;
        this.values = null;
        this.token = token;
        this.callback = callback;
    }

    @Override
    public ListenableFuture<Object> apply(Object input) throws Exception {
        // The callback receives input while token's trace is active, and apply returns the future
        // that runWith gives back.
        return Traces.runWith(token, () -> callback.apply(input));
    }
}
