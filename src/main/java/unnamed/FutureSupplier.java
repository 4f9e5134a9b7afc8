/*
 * A single-method source of work: calling it starts the work and returns its future.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** Starts a piece of asynchronous work and gives its future. */
public interface FutureSupplier {
    ListenableFuture call();
}
