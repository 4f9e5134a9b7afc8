package unnamed;

/** The throws behind Guava/Kotlin precondition checks, under the names the callers use. */
public final class Preconditions {
    private Preconditions() {
    }

    public static void throwIllegalArgumentMessage(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwNoSuchElement() {
        throw new java.util.NoSuchElementException();
    }

    public static void throwUnsupportedMessage(String message) {
        throw new UnsupportedOperationException(message);
    }
}
