package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's check for a lateinit property read before it was set.
 */
public final class PropertyChecks {
    private PropertyChecks() {
    }

    /** Throws UninitializedPropertyAccessException naming the property. */
    public static void t(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
