/*
 * Wraps an executor as a coroutine dispatcher through ExecutorsKt.from, so coroutines started on
 * it run on that executor's threads.
 */
package unnamed;

import java.util.concurrent.Executor;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

/** A coroutine dispatcher running on an executor. */
public final class DispatcherFactory {
    private DispatcherFactory() {
    }

    public static CoroutineDispatcher fromExecutor(Executor executor) {
        return ExecutorsKt.from(executor);
    }
}
