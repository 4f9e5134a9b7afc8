/*
 * Assembles an HMAC key from the pieces set on its public fields, after checking that they fit
 * together.
 */
package unnamed;

/**
 * Builds a key from its parameters, secret bytes and id requirement. Kind 7 builds an HMAC key,
 * checking that the bytes match the parameters' key size and that a prefixed variant has an id.
 */
public final class KeyBuilder {
    public final int kind;
    public KeyHolder parameters;
    public KeyMaterial keyBytes;
    public Integer idRequirement;

    public KeyBuilder(int kind) {
        this.kind = kind;
    }

    /**
     * Checks run in order: both parts present, then byte length, then the id rule. Example:
     * parameters for 32-byte keys with 16 key bytes throw "Key size mismatch". A TINK variant
     * needs an idRequirement, while NO_PREFIX must have none.
     */
    public MacKeyParams build() {
        if (parameters == null || keyBytes == null) {
            throw new IllegalArgumentException("Cannot build without parameters and/or key material");
        }
        if (parameters.keySizeBytes != keyBytes.size()) {
            throw new IllegalArgumentException("Key size mismatch");
        }
        boolean prefixed = parameters.variant != KeyHolder.Variant.NO_PREFIX;
        if (prefixed && idRequirement == null) {
            throw new IllegalArgumentException("Cannot create key without ID requirement with parameters with ID requirement");
        }
        if (!prefixed && idRequirement != null) {
            throw new IllegalArgumentException("Cannot create key with ID requirement with parameters without ID requirement");
        }
        return new HmacKeyHolder(parameters, keyBytes, idRequirement);
    }
}
