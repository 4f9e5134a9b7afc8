/*
 * Callback contract for async work: handleFuture receives the pending future and handleResult the
 * finished ResultValue.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Handles the outcome of asynchronous work: the future it returned, and the result it produced.
 */
public interface FutureHandler {
    void handleFuture(ListenableFuture future);

    void handleResult(ResultValue result);
}
