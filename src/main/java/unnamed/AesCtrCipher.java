/*
 * Encrypts or decrypts byte ranges with AES in counter mode, using one key per instance and a
 * Cipher taken from a pool shared by all instances. The constructor first checks hu0.d(2), then
 * validates the key length and the IV size. After that, crypt expands the caller's IV prefix into
 * a full counter block, re-initializes the pooled cipher and runs a single doFinal call.
 */
package unnamed;

import com.google.crypto.tink.subtle.Validators;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCtrCipher {
   public final SecretKeySpec keySpec;
   public final int ivSize;
   public final int blockSize;
   /**
    * Shared by every instance; crypt re-initializes the cipher it gets on every call, so no key or
    * IV carries over between calls.
    */
   public static final CipherThreadLocal cipherPool = new CipherThreadLocal("AES/CTR/NoPadding");

   public AesCtrCipher(int ivSize, byte[] key) throws GeneralSecurityException {
      if (!hu0.d(2)) {
         Failures.raise("Can not use AES-CTR in FIPS-mode, as BoringCrypto module is not available.");
         throw null;
      } else {
         Validators.validateAesKeySize(key.length);
         this.keySpec = new SecretKeySpec(key, "AES");
         this.blockSize = ((Cipher)cipherPool.get()).getBlockSize();
         // The IV must be at least 12 bytes and no longer than the block size, so for AES's
         // 16-byte block, sizes 12 through 16 are accepted.
         if (ivSize >= 12 && ivSize <= this.blockSize) {
            this.ivSize = ivSize;
         } else {
            Failures.raise("invalid IV size");
            throw null;
         }
      }
   }

   public final void crypt(byte[] input, int inputOffset, int inputLength, byte[] output, int outputOffset, byte[] iv, boolean encrypt) {
      try {
         Cipher cipher = (Cipher)cipherPool.get();
         // The counter block is one full block long; the IV fills its start and the rest stays
         // zero, so a 12-byte IV gives a 16-byte counter whose last four bytes start at zero.
         byte[] ivBytes = new byte[this.blockSize];
         // iv must hold at least ivSize bytes; any bytes beyond that are ignored.
         System.arraycopy(iv, 0, ivBytes, 0, this.ivSize);
         IvParameterSpec ivParameterSpec = new IvParameterSpec(ivBytes);
         if (encrypt) {
            // Mode 1 is Cipher.ENCRYPT_MODE and 2 is Cipher.DECRYPT_MODE; in CTR both apply the
            // same keystream.
            cipher.init(1, this.keySpec, ivParameterSpec);
         } else {
            cipher.init(2, this.keySpec, ivParameterSpec);
         }

         // output needs room for inputLength bytes from outputOffset, since CTR yields exactly as
         // many bytes as it reads.
         int count = cipher.doFinal(input, inputOffset, inputLength, output, outputOffset);
         if (count != inputLength) {
            Failures.raise("stored output's length does not match input's length");
         }
      } catch (Throwable thrown) {
         // Checked cipher exceptions pass out of this method even though it declares none.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any exception, checked ones included, without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
