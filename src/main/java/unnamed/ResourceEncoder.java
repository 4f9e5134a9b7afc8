/*
 * Implementers return the engine for algorithm typed as Object, so one interface serves every
 * engine class.
 */
package unnamed;

import java.security.Provider;

/** Gets a JCA engine (cipher, MAC, key agreement, ...) by algorithm name, from provider when given. */
public interface ResourceEncoder {
    Object getInstance(String algorithm, Provider provider);
}
