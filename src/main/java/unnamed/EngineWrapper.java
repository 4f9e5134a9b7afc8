/*
 * Returns Object, so one interface covers every engine type; lookup failures surface as
 * GeneralSecurityException.
 */
package unnamed;

import java.security.Provider;

/** One kind of crypto engine (Cipher, Mac, Signature, ...): an instance for an algorithm from a provider (null: the default). */
public interface EngineWrapper {
    Object getInstance(String algorithm, Provider provider) throws java.security.GeneralSecurityException;
}
