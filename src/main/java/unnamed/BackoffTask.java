/*
 * Runs one delayed retry for a RetryCoordinator. Under the coordinator's lock it lowers the
 * attempt count and fetches from the primary source with 3 minus the remaining attempts. It also
 * loads from the secondary source, and once both finish, a RetryCallback runs on the coordinator's
 * executor.
 */
package unnamed;

public final class BackoffTask implements Runnable {
    public final RetryCoordinator owner;
    public final int attempt;
    public final long startTime;

    public BackoffTask(RetryCoordinator owner, int attempt, long startTime) {
        this.owner = owner;
        this.attempt = attempt;
        this.startTime = startTime;
    }

    @Override
    public final void run() {
        RetryCoordinator owner = this.owner;
        int attempt = this.attempt;
        long startTime = this.startTime;

        synchronized (owner) {
            attempt--;
            // An attempt of 3 becomes 2, so fetch receives 1.
            AsyncResult task = owner.primarySource.fetch(3 - attempt);
            AsyncResult backupTask = owner.secondarySource.load();

            CursorUtils.whenAll(task, backupTask).addCompletion(owner.executor, new RetryCallback(owner, task, backupTask, startTime, attempt));
        }
    }
}
