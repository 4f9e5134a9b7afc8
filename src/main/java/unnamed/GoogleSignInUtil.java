/*
 * Fetches the last signed-in Google account through DriveSignInClient, gated on Drive access.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * The signed-in Google account for background work (the scheduled backup).
 */
public final class GoogleSignInUtil {
    private GoogleSignInUtil() {
    }

    /** The signed-in account when it has Drive file access, else null. */
    public static GoogleSignInAccount getSignedInAccount(Context context) {
        DriveSignInClient client = new DriveSignInClient(context);
        // A null result covers both no account and an account without Drive file access; the two
        // cases cannot be told apart.
        return client.hasDriveAccess() ? client.lastAccount() : null;
    }
}
