/*
 * classOf wraps a Java Class in a Kotlin KClass through Reflection.getOrCreateKotlinClass, for
 * Java code that needs a Kotlin class reference.
 */
package unnamed;

import kotlin.reflect.KClass;

/** Kotlin class references for Java callers ({@code X::class}). */
public final class TypeRefs {
    private TypeRefs() {
    }

    public static KClass classOf(Class type) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type);
    }
}
