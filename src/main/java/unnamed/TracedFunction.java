/*
 * Captures a span when built, and each time apply runs it installs that span on the running thread
 * for the length of the delegate's call, through TraceContexts.runIn. Only the synchronous part of
 * the delegate runs inside the span; the future it returns completes outside it.
 */
package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * An async step run inside the trace span that was current when it was chained, so the work it
 * does on another thread is attributed to the same span. Kind 4 wraps an AsyncFunction.
 */
public final class TracedFunction implements AsyncFunction<Object, Object> {
    public final int kind;
    public final TraceContext context;
    public final AsyncFunction<Object, Object> delegate;

    public TracedFunction(int kind, TraceContext context, AsyncFunction<Object, Object> delegate) {
        this.kind = kind;
        this.context = context;
        this.delegate = delegate;
    }

    @Override
    public ListenableFuture<Object> apply(Object input) throws Exception {
        return TraceContexts.runIn(context, () -> delegate.apply(input));
    }
}
