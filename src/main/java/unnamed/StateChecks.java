/*
 * Always throws, and the message becomes the IllegalStateException's message.
 */
package unnamed;

/** Kotlin's check(): a state that must not happen. */
public final class StateChecks {
    private StateChecks() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
