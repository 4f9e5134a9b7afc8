/*
 * Mutable builder for TokenInfo. build succeeds only when both bits of setFlags are set and
 * registrationStatus is non-zero; otherwise it reports each missing property by name.
 */
package unnamed;

public final class RegistrationBuilder {
     public String identifier;
     public int registrationStatus;
     public String firstToken;
     public String secondToken;
    public long expiresInSecs;
    public long tokenCreationEpochInSecs;
    public String detail;
    // bit 1: expiresInSecs set, bit 2: tokenCreationEpochInSecs set
    public byte setFlags;

    public final TokenInfo build() {
        // setFlags must equal exactly 3, meaning both bits are set. A status of 0 counts as unset.
        if (setFlags == 3 && registrationStatus != 0) {
            return new TokenInfo(identifier, registrationStatus, firstToken, secondToken, expiresInSecs, tokenCreationEpochInSecs, detail);
        } else {
            // Each missing property is appended with a leading space. For example, setFlags=1 with
            // a non-zero status lists only " tokenCreationEpochInSecs".
            StringBuilder builder = new StringBuilder();
            if (registrationStatus == 0) {
                builder.append(" registrationStatus");
            }
            if ((setFlags & 1) == 0) {
                builder.append(" expiresInSecs");
            }
            if ((setFlags & 2) == 0) {
                builder.append(" tokenCreationEpochInSecs");
            }
            String format = "Missing required properties:";
            // The null return is reached only if CoroutineErrorHelper.fail returns normally.
            CoroutineErrorHelper.fail(ObjectUtils.concat(format, builder));
            return null;
        }
    }
}
