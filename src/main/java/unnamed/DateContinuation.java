/*
 * Coroutine continuation for CoroutineScopeHolder.computeForDate: each resumption stores the
 * incoming result and re-enters that method with this continuation, which also holds a Calendar
 * across suspensions.
 */
package unnamed;

import java.util.Calendar;

public final class DateContinuation extends ContinuationImpl {

    public Calendar calendar;

    public Object result;

    public int label;

    public final CoroutineScopeHolder owner;

    public DateContinuation(CoroutineScopeHolder coroutineScopeHolder, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = coroutineScopeHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering and leaves its lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return CoroutineScopeHolder.computeForDate(this.owner, 0L, null, this);
    }
}
