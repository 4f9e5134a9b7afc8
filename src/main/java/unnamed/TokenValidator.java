/*
 * Checks whether a stored token needs renewing by comparing its issue time plus lifetime, in
 * seconds, against the current time plus one hour.
 */
package unnamed;

import android.text.TextUtils;

import java.util.regex.Pattern;

public final class TokenValidator {
  /**
   * Accepts only a 39-character string beginning with A followed by 38 word characters or hyphens,
   * anchored at both ends.
   */
  public static final Pattern TOKEN_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");
  public static TokenValidator instance;
  public final PurchaseOrderHelper clock;

  public TokenValidator(PurchaseOrderHelper purchaseOrderHelper) {
    clock = purchaseOrderHelper;
  }

  // True when the token is missing or expires within the next hour.
  public final boolean isExpiringSoon(TokenInfo tokenInfo) {
    // Example: issuedAt 1000 plus expiresIn 3600 gives 4600; at a current time of 2000 seconds the
    // limit is 5600, so the method returns true.
    if (!TextUtils.isEmpty(tokenInfo.value)
        && tokenInfo.issuedAt + tokenInfo.expiresIn >= System.currentTimeMillis() / 1000L + 3600L) {
      return false;

    } else {
      return true;
    }

  }
}
