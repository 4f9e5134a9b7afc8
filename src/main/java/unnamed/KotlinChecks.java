/*
 * Static helper only; the private constructor keeps the class from being instantiated.
 */
package unnamed;

/**
 * Kotlin's runtime checks (kotlin.jvm.internal.Intrinsics) under the names the code uses.
 */
public final class KotlinChecks {
    private KotlinChecks() {
    }

    /** Throws Kotlin's UninitializedPropertyAccessException for a lateinit property read too early. */
    public static void throwUninitializedProperty(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
