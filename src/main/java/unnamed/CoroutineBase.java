/*
 * Lets Java subclasses react to a coroutine's end by overriding one method instead of kotlinx's
 * completion hook.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;

/**
 * A coroutine that is its own job (kotlinx's AbstractCoroutine) and tells onValue the state it
 * completed with.
 */
public abstract class CoroutineBase extends AbstractCoroutine<Object> {
    protected CoroutineBase(CoroutineContext parentContext, boolean active) {
        // true attaches this job to the parent job found in parentContext; active false leaves the
        // coroutine lazy until it is started.
        super(parentContext, true, active);
    }

    /** Called once, after the coroutine completed, with its final state. */
    public abstract void onValue(Object state);

    @Override
    protected void afterCompletion(Object state) {
        onValue(state);
    }
}
