/*
 * Makes the same single static call as ClassReferences: the Java class goes to Kotlin's Reflection
 * and its KClass comes back.
 */
package unnamed;

import kotlin.reflect.KClass;

/**
 * Kotlin class references (kotlin.jvm.internal.Reflection.getOrCreateKotlinClass) under the name
 * the business screens use.
 */
public final class ClassReflection {

    private ClassReflection() {
    }

    public static KClass getOrCreateKotlinClass(Class javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }
}
