/*
 * Has no state and one static method, fail, which never returns normally.
 */
package unnamed;

/**
 * Reports a view that a view binding requires but the inflated layout lacks, the way generated
 * bindings do: with a NullPointerException carrying the message.
 */
public final class Errors {
    private Errors() {
    }

    public static void fail(String message) {
        throw new NullPointerException(message);
    }
}
