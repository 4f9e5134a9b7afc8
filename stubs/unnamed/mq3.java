package unnamed;

import java.util.concurrent.Executor;

/**
 * Stand-in for Play Tasks' completion-listener holder (minified mq3). Part of the stand-in for Firebase Remote Config and Play Tasks (neither is served here), under
 * the minified names the home screen's update check uses. It runs its listener
 * on its executor when the task completes.
 */
public final class mq3 {
    private final Executor executor;
    private final l44.OnComplete listener;

    public mq3(Executor executor, l44.OnComplete listener) {
        this.executor = executor;
        this.listener = listener;
    }

    void dispatch(l44 task) {
        executor.execute(() -> listener.onComplete(task));
    }
}
