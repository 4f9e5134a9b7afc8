package unnamed;

/**
 * How the output of a stored key is prefixed, as stored in key data.
 */
public enum PrefixType {
    UNKNOWN_PREFIX,
    TINK,
    LEGACY,
    RAW,
    CRUNCHY
}
