/*
 * Never instantiated; the private constructor leaves it usable only as a type.
 */
package unnamed;

/** Qualifier of the lightweight executor among the shared executors. */
public final class AlternateExecutorTag {
    private AlternateExecutorTag() {
    }
}
