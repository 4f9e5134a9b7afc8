/*
 * Carries the receiver's target. isSuccess is always true, and toString shows the target as
 * DispatchSuccess(target).
 */
package unnamed;

/**
 * A receiver took the event; target is what it delivers to.
 */
public final class DispatchSuccess implements DispatchResult {
    public final Object target;

    public DispatchSuccess(Object target) {
        this.target = target;
    }

    @Override
    public boolean isSuccess() {
        return true;
    }

    @Override
    public String toString() {
        return "DispatchSuccess(" + target + ")";
    }
}
