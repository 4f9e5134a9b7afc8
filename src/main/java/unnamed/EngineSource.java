/*
 * Engines come back as Object, so callers cast them to the engine type they asked for.
 */
package unnamed;

/** Creates a crypto engine (Cipher, Mac, ...) for an algorithm from the preferred security provider. */
public interface EngineSource {
    Object createWithProvider(String algorithm) throws java.security.GeneralSecurityException;
}
