/*
 * Maps a check number to yes or no, and consults Tink's FIPS-only flag for check 2 alone.
 */
package unnamed;

import com.google.crypto.tink.config.TinkFips;

/**
 * Whether an algorithm may be used under the crypto restrictions in force. Check 1: the
 * algorithm needs no special module; check 2: it needs the BoringCrypto module, which is
 * unavailable here, so it is allowed only while Tink is not restricted to FIPS.
 */
public final class CryptoSupport {
    private CryptoSupport() {
    }

    public static boolean isAvailable(int check) {
        if (check == 2) {
            return !TinkFips.useOnlyFips();
        }
        // Every value other than 2, not just 1, counts as available.
        return true;
    }
}
