/*
 * Continuation state for DataStoreHolder.resolveOwner, holding the fields it needs across
 * suspension. On resume it stores the result, sets the top bit of labelBits and calls resolveOwner
 * again with false and itself.
 */
package unnamed;

public final class OwnerContinuation extends ContinuationImpl {
    public DataStoreHolder cachedOwner;
    public Object result;
    public LockHandle ref;
    public int labelBits;
    public final DataStoreHolder owner;
    public boolean useLock;

    public OwnerContinuation(DataStoreHolder dataStoreHolder, Continuation continuation) {
        super(continuation);
        this.owner = dataStoreHolder;
    }

    @Override // unnamed.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Integer.MIN_VALUE sets only the sign bit, so the lower label bits are kept.
        this.labelBits |= Integer.MIN_VALUE;
        return DataStoreHolder.resolveOwner(this.owner, false, this);
    }
}
