/*
 * A Throwable that holds only a message and never records a stack trace, since fillInStackTrace
 * returns itself.
 */
package unnamed;

public final class LightweightException extends Throwable {
    public LightweightException(String message) {
        super(message);
    }

    @Override
    public final Throwable fillInStackTrace() {
        return this;
    }
}
