/*
 * A key container with public mutable fields. The no-argument constructor leaves parameters,
 * keyBytes and idRequirement null, so they can be filled in later.
 */
package unnamed;

/**
 * An HMAC key: its parameters, its secret bytes and, for prefixed variants, the key id its tags
 * carry. A new holder has none of these yet.
 */
public final class HmacKeyHolder extends MacKeyParams {
    public KeyHolder parameters;
    public KeyMaterial keyBytes;
    public Integer idRequirement;

    public HmacKeyHolder() {
    }

    public HmacKeyHolder(KeyHolder parameters, KeyMaterial keyBytes, Integer idRequirement) {
        this.parameters = parameters;
        this.keyBytes = keyBytes;
        this.idRequirement = idRequirement;
    }
}
