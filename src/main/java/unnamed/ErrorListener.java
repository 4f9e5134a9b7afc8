/*
 * Has one method, so a lambda can implement it; it receives an Exception, not any Throwable.
 */
package unnamed;

/** Told about a failure it may log or ignore. */
public interface ErrorListener {
    void onError(Exception exception);
}
