/*
 * Lets Java implement one plain method while Kotlin code calls the object as a function.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** A no-argument producer ({@code get()}), usable wherever a Kotlin {@code () -> Any?} is expected. */
@SuppressWarnings("rawtypes")
public interface Producer extends Function0<Object> {
    Object get();

    @Override
    default Object invoke() {
        return get();
    }
}
