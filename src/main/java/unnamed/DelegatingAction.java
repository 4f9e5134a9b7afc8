/*
 * Forwards each value to its target through ObserverAdapter.deliver.
 */
package unnamed;

/** An ActionFunction that passes the value it gets on to target (a Function1 or observer). */
public final class DelegatingAction implements ActionFunction {
    public final int kind;
    public final Object target;

    public DelegatingAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object value) {
        ObserverAdapter.deliver(target, value);
        // Whatever the target does, invoke returns Unit.
        return kotlin.Unit.INSTANCE;
    }
}
