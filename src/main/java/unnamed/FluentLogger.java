/*
 * Logger contract that can copy itself, attach a cause, and log a message with arguments.
 */
package unnamed;

public interface FluentLogger {
    FluentLogger copy();

    FluentLogger withCause(Throwable cause);

    void log(String message, Object[] args);
}
