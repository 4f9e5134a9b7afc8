/*
 * Converts the stored key format's hash and output-prefix enums into the KeyHolder enums, one
 * switch per enum. Each known constant maps to its namesake, except RAW, which becomes NO_PREFIX.
 */
package unnamed;

import com.google.crypto.tink.proto.HashType;

/**
 * Maps stored key data's enums to the HMAC parameters' ones; an unknown value is rejected.
 */
public final class VariantTypes {
    private VariantTypes() {
    }

    public static KeyHolder.HashType hashTypeFromProto(HashType hash) {
        // A null argument makes the enum switch throw NullPointerException before any case is
        // tried.
        switch (hash) {
            case SHA1:
                return KeyHolder.HashType.SHA1;
            case SHA224:
                return KeyHolder.HashType.SHA224;
            case SHA256:
                return KeyHolder.HashType.SHA256;
            case SHA384:
                return KeyHolder.HashType.SHA384;
            case SHA512:
                return KeyHolder.HashType.SHA512;
            // Any constant not listed above throws IllegalArgumentException naming it, so no hash
            // type is ever guessed.
            default:
                throw new IllegalArgumentException("Unable to parse HashType: " + hash);
        }
    }

    public static KeyHolder.Variant variantFromProto(PrefixType prefixType) {
        switch (prefixType) {
            case TINK:
                return KeyHolder.Variant.TINK;
            case CRUNCHY:
                return KeyHolder.Variant.CRUNCHY;
            case LEGACY:
                return KeyHolder.Variant.LEGACY;
            case RAW:
                return KeyHolder.Variant.NO_PREFIX;
            // Likewise any other prefix type throws instead of falling back to a variant.
            default:
                throw new IllegalArgumentException("Unable to parse OutputPrefixType: " + prefixType);
        }
    }
}
