/*
 * Callers branch on isSuccess rather than checking the result's class.
 */
package unnamed;

/**
 * What dispatching an event to a receiver gave: DispatchSuccess with the receiver's target, or
 * DispatchFailure when the receiver did not take the event.
 */
public interface DispatchResult {
    boolean isSuccess();
}
