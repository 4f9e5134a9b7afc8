/*
 * A global switch and one check that callers run before blocking work. The flag is volatile, so a
 * change made on one thread is seen on all. The check compares the main looper with the current
 * thread's looper, which is null on a thread without one.
 */
package unnamed;

import android.os.Looper;

/**
 * Checks on the thread blocking work runs on. With strict checks on, blocking on the main thread
 * throws; they are off unless a debug build or test turns them on.
 */
public final class ThreadAssertions {
    public static volatile boolean strict;

    private ThreadAssertions() {
    }

    public static void assertThread() {
        if (strict && Looper.getMainLooper() == Looper.myLooper()) {
            throw new IllegalStateException("Must not block the main thread: " + Thread.currentThread().getName());
        }
    }
}
