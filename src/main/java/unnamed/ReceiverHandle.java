package unnamed;

/**
 * One subscription: the receiver whose dispatch results go to subject (TaskRunnable case 8 sends
 * each event of a group to every handle).
 */
public final class ReceiverHandle {
    public final ReceiverRegistry registry;
    public final ResultSubject subject;

    public ReceiverHandle(ReceiverRegistry registry, ResultSubject subject) {
        this.registry = registry;
        this.subject = subject;
    }
}
