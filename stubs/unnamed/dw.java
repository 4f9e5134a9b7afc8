package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Stand-in for Play Tasks' Tasks (minified dw). Part of the stand-in for Firebase Remote Config and Play Tasks (neither is served here), under
 * the minified names the home screen's update check uses. e = call, l = forResult.
 */
public final class dw {
    private dw() {
    }

    /** A task completed by running the callable on the executor. */
    public static l44 e(Executor executor, Callable callable) {
        l44 task = new l44();
        executor.execute(() -> {
            try {
                task.setResult(callable.call());
            } catch (Exception e) {
                task.setException(e);
            }
        });
        return task;
    }

    /** A task already completed with the value. */
    public static l44 l(Object value) {
        l44 task = new l44();
        task.setResult(value);
        return task;
    }
}
