/*
 * A two-field holder whose LiveData callback forwards every value to target through
 * ObserverAdapter.deliver. CallbackAdapter and CallbackInvoker use the same route.
 */
package unnamed;

/**
 * Wraps a target for a one-shot hand-over. As a LiveData observer (kind 10, how the order screen
 * uses it) each value goes to the target function; other code keeps a result completer or builder
 * in target and reads it back.
 */
public final class Callback2 implements androidx.lifecycle.Observer<Object> {
    public final int kind;
    public final Object target;

    public Callback2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * This builds the same object as the other constructor with the arguments swapped, so callers
     * may pass them in either order.
     */
    public Callback2(Object target, int kind) {
        this(kind, target);
    }

    @Override
    public void onChanged(Object value) {
        // kind is not consulted, so every kind forwards the same way.
        ObserverAdapter.deliver(target, value);
    }
}
