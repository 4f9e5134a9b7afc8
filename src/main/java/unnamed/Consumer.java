package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** An observer step that passes the value on to target (a Function1 or observer). */
public final class Consumer implements Function1<Object, Unit> {
    public final int kind;
    public final Object target;

    public Consumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke(Object value) {
        ObserverAdapter.deliver(target, value);
        return Unit.INSTANCE;
    }
}
