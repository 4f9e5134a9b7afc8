/*
 * Describes an HMAC key setup as an immutable value. Builder collects the sizes, hash and variant
 * in public fields, and build checks them before creating the instance. equals and hashCode
 * compare all four fields, so equal setups also match as map keys.
 */
package unnamed;

import java.util.Objects;

/**
 * Parameters of an HMAC key: key size and tag size in bytes, the hash function, and how tags are
 * prefixed (the variant). Built with {@link Builder}.
 */
public final class KeyHolder {
    public enum HashType {
        SHA1,
        SHA224,
        SHA256,
        SHA384,
        SHA512
    }

    public enum Variant {
        TINK,
        CRUNCHY,
        LEGACY,
        NO_PREFIX
    }

    public final int keySizeBytes;
    public final int tagSizeBytes;
    public final HashType hashType;
    public final Variant variant;

    /**
     * Private, so every instance has passed the Builder's checks.
     */
    private KeyHolder(int keySizeBytes, int tagSizeBytes, HashType hashType, Variant variant) {
        this.keySizeBytes = keySizeBytes;
        this.tagSizeBytes = tagSizeBytes;
        this.hashType = hashType;
        this.variant = variant;
    }

    /** Fields left null are rejected by build, except variant, which defaults to NO_PREFIX. */
    public static final class Builder {
        public Integer keySizeBytes;
        public Integer tagSizeBytes;
        public HashType hashType;
        public Variant variant = VariantDefaults.INITIAL_VARIANT;

        public KeyHolder build() {
            if (keySizeBytes == null) {
                throw new IllegalArgumentException("key size is not set");
            }
            // Example: a key size of 15 is rejected, while 16 and 32 pass. The tag size rule works
            // the same way with 10.
            if (keySizeBytes < 16) {
                throw new IllegalArgumentException("Invalid key size in bytes " + keySizeBytes + "; must be at least 16 bytes");
            }
            if (tagSizeBytes == null) {
                throw new IllegalArgumentException("tag size is not set");
            }
            if (tagSizeBytes < 10) {
                throw new IllegalArgumentException("Invalid tag size in bytes " + tagSizeBytes + "; must be at least 10 bytes");
            }
            if (hashType == null) {
                throw new IllegalArgumentException("hash type is not set");
            }
            // A variant explicitly set to null also becomes NO_PREFIX.
            return new KeyHolder(keySizeBytes, tagSizeBytes, hashType, variant == null ? Variant.NO_PREFIX : variant);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof KeyHolder)) {
            return false;
        }
        KeyHolder that = (KeyHolder) other;
        return keySizeBytes == that.keySizeBytes && tagSizeBytes == that.tagSizeBytes && hashType == that.hashType && variant == that.variant;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, keeping the two consistent.
        return Objects.hash(keySizeBytes, tagSizeBytes, hashType, variant);
    }

    @Override
    public String toString() {
        return "HMAC Parameters (variant: " + variant + ", hashType: " + hashType + ", " + tagSizeBytes + "-byte tags, and " + keySizeBytes + "-byte key)";
    }
}
