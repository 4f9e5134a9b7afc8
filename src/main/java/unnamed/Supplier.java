/*
 * get and invoke call each other by default, so an implementation that overrides neither recurses
 * until StackOverflowError.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A function without arguments (Kotlin's Function0) whose value can be asked for as get() or
 * invoke(); an implementation overrides one of the two.
 */
public interface Supplier extends Function0<Object> {

    default Object get() {
        return invoke();
    }

    @Override
    default Object invoke() {
        return get();
    }
}
