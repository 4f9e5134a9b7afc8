package unnamed;

public final class GuardedRunnable implements Runnable {
    public final int kind;
    public final Runnable task;
    public final Callback2 completer;

    public GuardedRunnable(Runnable runnable, Callback2 completer, int i) {
        this.kind = i;
        this.task = runnable;
        this.completer = completer;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Callback2 completer = this.completer;
        Runnable task = this.task;
        switch (i) {
            // kind 0 reports the failure and rethrows; kind 1 reports and swallows; other kinds
            // also signal success after a normal run.
            case 0:
                try {
                    task.run();
                    return;
                } catch (Exception e) {
                    ((Completer) completer.completion).fail(e);
                    throw e;
                }
            case 1:
                try {
                    task.run();
                    return;
                } catch (Exception e) {
                    CompletionHandle handle = (Completer) completer.completion;
                    handle.fail(e);
                    return;
                }
            default:
                CompletionHandle handle2 = (Completer) completer.completion;
                try {
                    task.run();
                    handle2.complete(null);
                    return;
                } catch (Exception e2) {
                    handle2.fail(e2);
                    return;
                }
        }
    }
}
