/*
 * Implementers receive success and failure through separate methods rather than as one result
 * object.
 */
package unnamed;

/**
 * Receives the outcome of a callable run in the background: its value, or the exception it threw.
 */
public interface ResultCompleter {
    void complete(Object value);

    void fail(Exception exception);
}
