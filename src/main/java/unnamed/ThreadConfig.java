/*
 * Holds the settings a worker thread takes on before running a task; wrap pairs them with a task
 * in a TaskRunnable, which applies them.
 */
package unnamed;

import android.os.StrictMode;

/**
 * How a worker thread is set up before it runs its task: its priority (android.os.Process
 * priority) and the strict-mode thread policy, if any.
 */
public final class ThreadConfig {
    public final int priority;
    public final StrictMode.ThreadPolicy policy;

    public ThreadConfig(int priority, StrictMode.ThreadPolicy policy) {
        this.priority = priority;
        this.policy = policy;
    }

    /** A runnable that sets this thread up, then runs task (TaskRunnable case 10). */
    public Runnable wrap(Runnable task) {
        return new TaskRunnable(10, this, task);
    }
}
