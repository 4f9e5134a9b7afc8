/*
 * Adds no behaviour: every future call, including get, cancel and listener registration, forwards
 * to the delegate given to the constructor.
 */
package unnamed;

import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * The future of a step chained onto earlier futures (a transform, a recovery or a failure).
 */
public final class ChainedFuture extends ForwardingListenableFuture.SimpleForwardingListenableFuture<Object> {
    public ChainedFuture(ListenableFuture<Object> delegate) {
        super(delegate);
    }
}
