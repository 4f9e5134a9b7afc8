/*
 * Receives error and warning messages as plain strings through two callbacks.
 */
package unnamed;

public interface LogSink2 {
    void onError(String message);

    void onWarning(String message);
}
