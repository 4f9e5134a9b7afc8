package unnamed;

/**
 * Minified name of Kotlin's Intrinsics: t = throwUninitializedPropertyAccessException, b = areEqual.
 */
public final class c51 {

    private c51() {
    }

    public static void t(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static boolean b(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
