/*
 * Continuation frame for CoroutineSteps.execute: resuming stores the value in resultState, sets
 * the sign bit of result, and re-enters execute with null arguments and this frame.
 */
package unnamed;

public final class SuspendContinuation2 extends ContinuationImpl {
    public Throwable throwable;
    public Object resultState;
    public int result;

    public SuspendContinuation2(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultState = obj;
        this.result |= Integer.MIN_VALUE;
        return CoroutineSteps.execute(null, null, null, this);
    }
}
