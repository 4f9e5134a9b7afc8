/*
 * Keeps one constant, the no-prefix variant, as the value a builder starts from.
 */
package unnamed;

/**
 * The variant an HMAC parameters builder starts with.
 */
public final class VariantDefaults {
    public static final KeyHolder.Variant INITIAL_VARIANT = KeyHolder.Variant.NO_PREFIX;

    private VariantDefaults() {
    }
}
