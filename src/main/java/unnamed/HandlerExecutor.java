/*
 * Executor whose dispatch depends on kind. Kind 0, and any value outside 1 to 3, posts to a
 * LooperHandler. Kind 1 wraps the task in a RunnableWrapper and passes it to an Executor. Kind 2
 * posts to the handler of a ScriptCallContext. Kind 3 prepares a TaskRunner's worker and enqueues
 * on it. With the int-and-object constructor, the target must have the type its kind expects, or
 * execute fails with a cast exception.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    public final int kind;
    public final Object target;

    public HandlerExecutor(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Kind 4 takes the default branch, so tasks are posted to a handler on the main looper.
     */
    public HandlerExecutor() {
        this.kind = 4;
        LooperHandler looperHandler = new LooperHandler(Looper.getMainLooper());
        Looper.getMainLooper();
        this.target = looperHandler;
    }

    public HandlerExecutor(Looper looper) {
        this.kind = 0;
        this.target = new LooperHandler(looper, 3);
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                ((LooperHandler) this.target).post(runnable);
                return;
            case 1:
                ((Executor) this.target).execute(new RunnableWrapper(runnable, 1));
                return;
            case 2:
                ((Handler) ((ScriptCallContext) this.target).handler).post(runnable);
                return;
            case 3:
                Worker worker = ((TaskRunner) ((ExecutorHolder) this.target).value).worker;
                TaskRunner.prepare(worker);
                worker.enqueue(runnable);
                return;
            default:
                ((LooperHandler) this.target).post(runnable);
                return;
        }
    }
}
