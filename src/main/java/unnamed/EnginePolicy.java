/*
 * Has one method that returns the engine as Object; failures surface as GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

/**
 * Chooses the security provider a crypto engine (Cipher, Mac, ...) is created from.
 */
public interface EnginePolicy {
    Object getProviderInstance(String algorithm) throws GeneralSecurityException;
}
