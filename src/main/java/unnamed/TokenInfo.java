/*
 * Immutable holder of one registration record; every field is set once in the constructor.
 */
package unnamed;

/**
 * One stored installation registration: its identifier, registration status, the auth token
 * (value) and the refresh token, the auth token's lifetime (expiresIn) and issue time (issuedAt),
 * both in seconds, and an error detail. Built by RegistrationBuilder, read by TokenValidator.
 */
public final class TokenInfo {
    public final String identifier;
    public final int registrationStatus;
    public final String value;
    public final String refreshToken;
    /**
     * The moment the token lapses is issuedAt plus expiresIn, both in seconds; for example, issued
     * at 1000 with expiresIn 3600 gives 4600.
     */
    public final long expiresIn;
    public final long issuedAt;
    public final String detail;

    public TokenInfo(String identifier, int registrationStatus, String value, String refreshToken, long expiresIn,
            long issuedAt, String detail) {
        this.identifier = identifier;
        this.registrationStatus = registrationStatus;
        this.value = value;
        this.refreshToken = refreshToken;
        this.expiresIn = expiresIn;
        this.issuedAt = issuedAt;
        this.detail = detail;
    }
}
