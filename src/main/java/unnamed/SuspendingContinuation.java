/*
 * A continuation frame that calls owner.load again after a suspension resumes.
 */
package unnamed;

public final class SuspendingContinuation extends CoroutineFrame {

    public Object result;
    public int label;
    public final PurchaseOrderRepository owner;

    public SuspendingContinuation(PurchaseOrderRepository owner, CoroutineFrame completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this as a resumed call, so load continues its saved
        // state and does not start over from its arguments of 0 and null.
        this.label |= Integer.MIN_VALUE;
        return owner.load(0L, null, this);
    }
}
