package unnamed;

import kotlin.reflect.KClass;

/**
 * Minified name of Kotlin's Reflection: a = getOrCreateKotlinClass.
 */
public final class n42 {

    private n42() {
    }

    public static KClass a(Class javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }
}
