/*
 * Carries the state of a suspended SynchronizedCounter.withMutexIf call across suspension: the
 * label, the resumed result, and fields for a lock and a flag.
 */
package unnamed;

public final class ContinuationWrapper extends ContinuationImpl {
    public int label;
    public Object result;
    public SuspendLock lock;
    public boolean condition;
    public final SynchronizedCounter owner;

    public ContinuationWrapper(SynchronizedCounter synchronizedCounter, ContinuationImpl continuation) {
        super(continuation);
        this.owner = synchronizedCounter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the label so the suspended call knows it is being resumed.
        this.label |= Integer.MIN_VALUE;
        // Passing this object back lets withMutexIf continue from its saved fields.
        return this.owner.withMutexIf(null, this);
    }
}
