/*
 * Builds a KeyPrimitive from a serialized key and may throw GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface PrimitiveFactory {
    KeyPrimitive createPrimitive(SerializedKey keyInfo) throws GeneralSecurityException;
}
