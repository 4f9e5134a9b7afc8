/*
 * Maps an int onto one of Tink's FIPS compatibility values and reports whether it holds at the
 * time of the call.
 */
package unnamed;

import com.google.crypto.tink.config.internal.TinkFipsUtil;

/**
 * Minified name of Tink's FIPS compatibility check: d(1) is ALGORITHM_NOT_FIPS, d(2)
 * ALGORITHM_REQUIRES_BORINGCRYPTO; true when the algorithm may be used in the current FIPS mode.
 */
public final class hu0 {
    private hu0() {
    }

    public static boolean d(int compatibility) {
        // Only 2 selects ALGORITHM_REQUIRES_BORINGCRYPTO. Any other value, 0 or 7 included, checks
        // ALGORITHM_NOT_FIPS.
        TinkFipsUtil.AlgorithmFipsCompatibility check = compatibility == 2
                ? TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_REQUIRES_BORINGCRYPTO
                : TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_NOT_FIPS;
        return check.isCompatible();
    }
}
