/*
 * The constant names match Tink's KeyData material types, which KeyDataProto relies on.
 */
package unnamed;

/**
 * What kind of secret a stored key holds.
 */
public enum KeyMaterialType {
    UNKNOWN_KEYMATERIAL,
    SYMMETRIC,
    ASYMMETRIC_PRIVATE,
    ASYMMETRIC_PUBLIC,
    REMOTE
}
