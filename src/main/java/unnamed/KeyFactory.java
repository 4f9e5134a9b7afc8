/*
 * Implementations return the new key as a plain Object.
 */
package unnamed;

/**
 * Makes a new MAC key from a key format.
 */
public interface KeyFactory {
    Object createMacKey(MacKeyParams keyFormat);
}
