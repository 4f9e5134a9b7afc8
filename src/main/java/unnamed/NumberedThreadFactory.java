/*
 * Creates the threads for an executor. The counter is passed in, so factories sharing one
 * AtomicLong never hand out the same number twice.
 */
package unnamed;

import java.util.Locale;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Makes daemon threads named "task-continuation-N", N counted by counter, at background priority.
 */
public final class NumberedThreadFactory implements ThreadFactory {
    public final AtomicLong counter;

    public NumberedThreadFactory(AtomicLong counter) {
        this.counter = counter;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(() -> {
            // Set inside the new thread because setThreadPriority applies to the calling thread.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
            runnable.run();
        });
        thread.setName(String.format(Locale.US, "task-continuation-%d", counter.getAndIncrement()));
        // Daemon threads do not keep the process's JVM alive once other threads end.
        thread.setDaemon(true);
        return thread;
    }
}
