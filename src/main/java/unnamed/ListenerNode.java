/*
 * One node of a singly linked stack of listeners, with next pointing at the node beneath. run
 * never calls the task itself; it always goes through execute, so the executor chooses the thread.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * A listener of a future, kept in a linked stack: the task and the executor it runs on.
 */
public final class ListenerNode {
    public final Runnable task;
    public final Executor executor;
    public ListenerNode next;

    public ListenerNode(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }

    public void run() {
        executor.execute(task);
    }
}
