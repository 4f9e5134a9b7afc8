/*
 * Gives each thread its own Cipher, because a Cipher keeps state between init and doFinal and must
 * not be used by two threads at once.
 */
package unnamed;

import com.google.crypto.tink.subtle.EngineFactory;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

/**
 * One Cipher per thread for a transformation (AesCtrCipher uses "AES/CTR/NoPadding"): each thread's
 * first get() makes the Cipher through Tink's engine factory.
 */
public final class CipherThreadLocal extends ThreadLocal<Cipher> {
    public final String transformation;

    public CipherThreadLocal(String transformation) {
        this.transformation = transformation;
    }

    @Override
    protected Cipher initialValue() {
        try {
            return EngineFactory.CIPHER.getInstance(transformation);
        } catch (GeneralSecurityException e) {
            // initialValue cannot throw a checked exception, so an unavailable transformation
            // surfaces as an unchecked IllegalStateException wrapping the cause.
            throw new IllegalStateException(e);
        }
    }
}
