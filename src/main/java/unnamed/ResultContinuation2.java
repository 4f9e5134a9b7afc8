/*
 * Resumes DataStoreState.loadState after a suspension.
 */
package unnamed;

public final class ResultContinuation2 extends ContinuationBase {
    public final DataStoreState owner;
    public Object result;
    public int label;

    public ResultContinuation2(DataStoreState dataStoreState, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = dataStoreState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object loadState = DataStoreState.loadState(this.owner, (ContinuationBase) this);
        return loadState == CoroutineSingletons.COROUTINE_SUSPENDED ? loadState : new ResultHolder(loadState);
    }
}
