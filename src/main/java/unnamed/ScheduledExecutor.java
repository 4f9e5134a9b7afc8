/*
 * Subclass of ScheduledThreadPoolExecutor that only forwards a core pool size and a rejection
 * handler to its superclass.
 */
package unnamed;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class ScheduledExecutor extends ScheduledThreadPoolExecutor {
    public static final int DEFAULT_PRIORITY = 0;

    public ScheduledExecutor(int i, RejectedExecutionHandler rejectedExecutionHandler) {
        super(i, rejectedExecutionHandler);
    }
}
