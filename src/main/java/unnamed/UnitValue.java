/*
 * INSTANCE is the same object as Unit.INSTANCE, so Java code can return it where a Kotlin function
 * expects Unit.
 */
package unnamed;

import kotlin.Unit;

/**
 * Kotlin's Unit, the value a lambda or coroutine returns when it has nothing to return.
 */
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}
