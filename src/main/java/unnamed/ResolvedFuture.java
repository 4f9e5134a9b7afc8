/*
 * Wraps Guava's immediateFuture, so the future is already done when constructed: get returns at
 * once and added listeners fire immediately.
 */
package unnamed;

import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.Futures;

/**
 * A future that already holds its value.
 */
public final class ResolvedFuture extends ForwardingListenableFuture.SimpleForwardingListenableFuture<Object> {
    public ResolvedFuture(Object value) {
        super(Futures.immediateFuture(value));
    }
}
