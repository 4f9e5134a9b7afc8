package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Stand-in for a Play Tasks task (minified l44). Part of the stand-in for Firebase Remote Config and Play Tasks (neither is served here), under
 * the minified names the home screen's update check uses. A task is completed once, with a result or
 * an exception; listeners queued in {@code b} run when it completes, or at {@link #p()} if it has
 * already completed.
 */
public final class l44 {
    /** Listener of a task's completion. */
    public interface OnComplete {
        void onComplete(l44 task);
    }

    /** The queue of completion listeners: f adds one. */
    public final class ListenerQueue {
        private final ArrayDeque<mq3> queue = new ArrayDeque<>();

        public void f(mq3 listener) {
            synchronized (l44.this) {
                queue.add(listener);
            }
        }

        void flush() {
            while (true) {
                mq3 next;
                synchronized (l44.this) {
                    if (!complete || queue.isEmpty()) {
                        return;
                    }
                    next = queue.poll();
                }
                next.dispatch(l44.this);
            }
        }
    }

    public final ListenerQueue b = new ListenerQueue();
    private boolean complete;
    private Object result;
    private Exception exception;

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized Object getResult() {
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    void setResult(Object value) {
        synchronized (this) {
            if (complete) {
                return;
            }
            complete = true;
            result = value;
        }
        b.flush();
    }

    void setException(Exception e) {
        synchronized (this) {
            if (complete) {
                return;
            }
            complete = true;
            exception = e;
        }
        b.flush();
    }

    /** Runs the listeners already queued if the task has completed. */
    public void p() {
        b.flush();
    }

    /** continueWithTask: the task the continuation returns once this one completes. */
    public l44 e(Executor executor, vz continuation) {
        l44 next = new l44();
        b.f(new mq3(executor, task -> {
            try {
                follow(continuation.then(task), next);
            } catch (Exception e) {
                next.setException(e);
            }
        }));
        p();
        return next;
    }

    /** onSuccessTask: on success, the task the continuation returns; else this task's failure. */
    public l44 j(Executor executor, f80 continuation) {
        l44 next = new l44();
        b.f(new mq3(executor, task -> {
            if (!task.isSuccessful()) {
                next.setException(task.getException());
                return;
            }
            try {
                follow(continuation.then(task.getResult()), next);
            } catch (Exception e) {
                next.setException(e);
            }
        }));
        p();
        return next;
    }

    private static void follow(l44 source, l44 target) {
        source.b.f(new mq3(qq0.INSTANCE, done -> {
            if (done.isSuccessful()) {
                target.setResult(done.getResult());
            } else {
                target.setException(done.getException());
            }
        }));
        source.p();
    }
}
