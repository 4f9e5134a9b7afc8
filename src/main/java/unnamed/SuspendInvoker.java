/*
 * Forwards each emitted value to the delegate. When the delegate suspends, the suspension marker
 * is passed up; otherwise the delegate's result is dropped and Unit is returned.
 */
package unnamed;

public final class SuspendInvoker implements ValueCollector {
    public final SuspendDelegate delegate;

    public SuspendInvoker(SuspendDelegateImpl handler) {
        this.delegate = handler;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Object result = this.delegate.invokeDelegate(continuation, value);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
