/*
 * Gives Kotlin's Function1 a Java-friendly alias: apply only calls invoke, so implementers
 * override invoke alone.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument action (Kotlin's Function1): invoke gets the value and returns a result, Unit when
 * there is none.
 */
public interface ActionFunction extends Function1<Object, Object> {

    @Override
    Object invoke(Object value);

    /** Same as invoke. */
    default Object apply(Object value) {
        return invoke(value);
    }
}
