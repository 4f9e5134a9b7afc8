/*
 * Lets Java code raise Kotlin's lateinit error for a property given by name.
 */
package unnamed;

/** Kotlin's lateinit check: reports a property read before it was set. */
public final class CoreHelper {
    private CoreHelper() {
    }

    /**
     * Never returns normally: the Kotlin intrinsic always throws
     * UninitializedPropertyAccessException naming propertyName.
     */
    public static void failUninitialized(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
