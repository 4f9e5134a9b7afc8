/*
 * Resumes a suspended AboutBinding.await call. invokeSuspend stores the resumed value in result,
 * sets the sign bit of label and calls await again with this continuation.
 */
package unnamed;

public final class ResultContinuation extends ContinuationImpl {
    public AboutBinding parent;
    public Object result;
    public int label;
    public final AboutBinding owner;

    public ResultContinuation(AboutBinding aboutBinding, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = aboutBinding;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing with Integer.MIN_VALUE sets only the sign bit and leaves the lower bits of label
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.await(this);
    }
}
