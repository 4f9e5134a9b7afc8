package unnamed;

import kotlin.coroutines.Continuation;

/**
 * getValue takes a Continuation, so it is a suspending call.
 */
public interface ValueProvider {
    Boolean getFlag();

    Double getNumber();

    Object getValue(Continuation continuation);

    Dispatcher getDispatcher();

    /** The value itself, read without suspending. */
    Object get();
}
