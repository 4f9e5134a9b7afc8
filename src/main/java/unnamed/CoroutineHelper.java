/*
 * A single getter, so a lambda or a small class can supply the value.
 */
package unnamed;

/** Gives one value on request; a key that identifies an element of a coroutine context. */
public interface CoroutineHelper {
    Object getValue();
}
