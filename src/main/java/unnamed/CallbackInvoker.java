/*
 * A Function1 step that forwards to next through ObserverAdapter.deliver and answers Unit, so it
 * fits wherever a Kotlin callback is expected.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** An observer step that ignores the value it gets and runs next (a Function0 or Function1). */
public final class CallbackInvoker implements Function1<Object, Unit> {
    public final int kind;
    public final Object next;

    public CallbackInvoker(int kind, Object next) {
        this.kind = kind;
        this.next = next;
    }

    @Override
    public Unit invoke(Object value) {
        // The received value is passed to deliver, and kind plays no part.
        ObserverAdapter.deliver(next, value);
        return Unit.INSTANCE;
    }
}
