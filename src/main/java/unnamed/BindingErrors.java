/*
 * Gathers static helpers that only ever throw and keep no state. The twelve methods from
 * throwNullPointerException through raise each throw NullPointerException with the caller's
 * message unchanged, so the exception is the same whichever of them a caller uses. All of them are
 * declared void, so the Java compiler cannot tell that a call ends the path. A caller that must
 * return a value still needs a return or throw after the call.
 */
package unnamed;

/**
 * Errors raised by the hand-written view bindings and a few other spots: each method throws and
 * never returns (a binding whose layout lacks a required view throws NullPointerException with
 * "Missing required view with ID: ..." just as generated view bindings do).
 */
public final class BindingErrors {

    /**
     * Private constructor: the class only holds static methods and is never instantiated.
     */
    private BindingErrors() {
    }

    /** Throws NullPointerException with the given message. */
    public static void throwNullPointerException(String message) {
        throw new NullPointerException(message);
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void report(String message) {
        throw new NullPointerException(message);
    }

    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    public static void j(String message) {
        throw new NullPointerException(message);
    }

    public static void reportMissingView(String message) {
        throw new NullPointerException(message);
    }

    public static void throwMissingView(String message) {
        throw new NullPointerException(message);
    }

    public static void missingRequiredView(String message) {
        throw new NullPointerException(message);
    }

    public static void missingViewId(String message) {
        throw new NullPointerException(message);
    }

    public static void throwError(String message) {
        throw new NullPointerException(message);
    }

    public static void reject(String message) {
        throw new NullPointerException(message);
    }

    public static void raise(String message) {
        throw new NullPointerException(message);
    }

    /** Throws Kotlin's UninitializedPropertyAccessException for a lateinit property. */
    public static void throwUninitialized(String propertyName) {
        // The property name goes to Kotlin's intrinsic as given, and that intrinsic does the
        // throwing.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** Throws RuntimeException with the given message. */
    public static void throwRuntimeException(String message) {
        throw new RuntimeException(message);
    }
}
