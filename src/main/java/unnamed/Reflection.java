/*
 * Static forwarder to Kotlin's reflection factory that turns a Java Class into its KClass; the
 * private constructor keeps it uninstantiable.
 */
package unnamed;

import kotlin.reflect.KClass;

/**
 * Kotlin's class-reference factory (kotlin.jvm.internal.Reflection) under the name the code uses.
 */
public final class Reflection {

    private Reflection() {
    }

    public static KClass getOrCreateKotlinClass(Class javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }
}
