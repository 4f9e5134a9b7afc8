/*
 * Forwards a future's success or failure to a delegate callback, then shuts down the executor it
 * was given. Shutdown runs whether or not the delegate throws, and any delegate exception still
 * propagates afterwards.
 */
package unnamed;

import com.google.common.util.concurrent.FutureCallback;
import java.util.concurrent.ThreadPoolExecutor;

public final class ShutdownOnCompleteCallback implements FutureCallback {
    public final FutureCallback delegate;
    public final ThreadPoolExecutor executor;

    public ShutdownOnCompleteCallback(FutureCallback delegate, ThreadPoolExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public final void onFailure(Throwable error) {
        ThreadPoolExecutor executor = this.executor;
        try {
            this.delegate.onFailure(error);
        }
        finally {
            // In a finally block, so shutdown happens even if the delegate throws; queued tasks
            // still run but new ones are rejected.
            executor.shutdown();
        }
    }

    @Override
    public final void onSuccess(Object result) {
        ThreadPoolExecutor executor = this.executor;
        try {
            this.delegate.onSuccess(result);
        }
        finally {
            executor.shutdown();
        }
    }
}
