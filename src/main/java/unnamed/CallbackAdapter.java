/*
 * Wraps a target so it can be called as an ActionFunction: invoke forwards the value through
 * ObserverAdapter.deliver.
 */
package unnamed;

/**
 * Hands a value on to a function (a Function1 gets it, a Function0 just runs; see
 * {@link ObserverAdapter#deliver}); kind only tells the call sites apart.
 */
public final class CallbackAdapter implements ActionFunction {
    public final int kind;
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object value) {
        ObserverAdapter.deliver(target, value);
        // Unit is returned whatever the target does, so no result of the target reaches the
        // caller.
        return kotlin.Unit.INSTANCE;
    }
}
