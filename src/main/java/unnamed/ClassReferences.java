/*
 * A static helper only: kotlinClassOf passes its Class straight to Kotlin's Reflection and returns
 * the KClass it gives back.
 */
package unnamed;

import kotlin.reflect.KClass;

/**
 * Kotlin class references (kotlin.jvm.internal.Reflection.getOrCreateKotlinClass) under the names
 * these callers use.
 */
public final class ClassReferences {

    private ClassReferences() {
    }

    public static KClass kotlinClassOf(Class javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }
}
