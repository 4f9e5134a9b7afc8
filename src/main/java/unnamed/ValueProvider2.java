/*
 * A one-method interface whose get returns a value each time it is called.
 */
package unnamed;

/** Provides one value on demand (a dependency provider). */
public interface ValueProvider2 {
    Object get();
}
