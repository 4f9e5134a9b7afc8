/*
 * Declares one accessor, getValue, which returns an untyped Object.
 */
package unnamed;

public interface ConfigSource {
    Object getValue();
}
