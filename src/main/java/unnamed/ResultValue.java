/*
 * Exposes one produced result as Object; callers cast it to the type they expect.
 */
package unnamed;

/**
 * The result a piece of work produced.
 */
public interface ResultValue {
    Object getValue();
}
