/*
 * Same shape as ErrorListener: one onError(Exception) method that a lambda can implement.
 */
package unnamed;

/**
 * Told about an error an operation ended with.
 */
public interface ErrorLogger {
    void onError(Exception exception);
}
