/*
 * Holds the KeyHolder of parameters that a new HMAC key is generated from; the field is fixed at
 * construction.
 */
package unnamed;

/**
 * The format new HMAC keys are made in: their parameters.
 */
public final class HmacKeyFormat extends MacKeyParams {
    public final KeyHolder parameters;

    public HmacKeyFormat(KeyHolder parameters) {
        this.parameters = parameters;
    }
}
