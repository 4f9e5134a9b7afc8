/*
 * Holds a Google sign-in account and the Status of the attempt, and exposes that status through
 * the StatusResult interface.
 */
package unnamed;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public final class SignInResult implements StatusResult {
    public final GoogleSignInAccount account;
    public final Status status;

    public SignInResult(GoogleSignInAccount googleSignInAccount, Status status) {
        account = googleSignInAccount;
        this.status = status;
    }

    @Override
    public final Status getStatus() {
        return status;
    }
}
