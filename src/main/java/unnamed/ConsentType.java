package unnamed;

/**
 * The kinds of storage and use a user can consent to, in the order their codes are written.
 */
public enum ConsentType {
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA,
    AD_PERSONALIZATION
}
