/*
 * One function that takes its source as a plain Object and returns an untyped result.
 */
package unnamed;

/**
 * Loads something from a source handed to it (a database, a context, ...).
 */
public interface ContextLoader {
    Object apply(Object source);
}
