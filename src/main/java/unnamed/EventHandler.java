/*
 * invoke hands the value to ObserverAdapter.deliver with the stored function and returns Unit.
 * equals and hashCode use identity, so two handlers built with the same kind and function are
 * still distinct, for example as keys in a set.
 */
package unnamed;

import kotlin.Unit;

/**
 * A LiveData observer handing each value to its function (as {@link ObserverAdapter}); kind only
 * tells the call sites apart.
 */
public final class EventHandler extends ObserverAdapter implements ActionFunction {

    public EventHandler(int kind, Object function) {
        super(kind, function);
    }

    @Override
    public Object invoke(Object value) {
        ObserverAdapter.deliver(this.function, value);
        return Unit.INSTANCE;
    }

    @Override
    public boolean equals(Object other) {
        return this == other;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(this);
    }
}
