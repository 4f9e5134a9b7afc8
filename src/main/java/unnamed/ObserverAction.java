/*
 * Extends ObserverAdapter so that one object can be both an ActionFunction and a LiveData
 * observer, delivering through the same deliver method either way.
 */
package unnamed;

import kotlin.Unit;

/**
 * Adapts an action to a one-argument function: invoke(value) runs the wrapped action, passing the
 * value to a Function1 and ignoring it for a Function0 (e.g. "the demo data has arrived, now load
 * the report"). Also usable directly as a LiveData observer.
 */
public final class ObserverAction extends ObserverAdapter implements ActionFunction {

    public ObserverAction(int kind, Object action) {
        super(kind, action);
    }

    @Override
    public Object invoke(Object value) {
        // Whatever the wrapped function returns is dropped; Unit is always returned.
        ObserverAdapter.deliver(this.function, value);
        return Unit.INSTANCE;
    }
}
