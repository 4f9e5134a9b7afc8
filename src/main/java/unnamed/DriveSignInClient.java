/*
 * Keeps one GoogleSignInOptions (default sign-in plus e-mail and the drive.file scope). A
 * GoogleSignIn client is built from these options whenever an intent or a sign-out is needed, so
 * sign-in and sign-out use the same configuration. Account queries go straight to GoogleSignIn's
 * last signed-in account, and no client object is kept between calls.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

/**
 * The Google sign-in the Drive backups need: an account with the drive.file scope. It gives the
 * sign-in intent, answers which account is signed in, and signs out.
 */
public final class DriveSignInClient {
    public static final String DRIVE_FILE_SCOPE = "https://www.googleapis.com/auth/drive.file";

    public final Context context;
    public final GoogleSignInOptions options;

    public DriveSignInClient(Context context) {
        // The application context is kept, so holding this object does not keep an activity alive.
        this.context = context.getApplicationContext();
        this.options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestScopes(new Scope(DRIVE_FILE_SCOPE))
                .build();
    }

    /** The intent that lets the user pick an account and grant Drive file access. */
    public Intent signInIntent() {
        return GoogleSignIn.getClient(context, options).getSignInIntent();
    }

    /** The signed-in account, or null. */
    public GoogleSignInAccount lastAccount() {
        return GoogleSignIn.getLastSignedInAccount(context);
    }

    /** True when an account is signed in and has granted the drive.file scope. */
    public boolean hasDriveAccess() {
        GoogleSignInAccount account = lastAccount();
        // An account that is signed in but has not granted drive.file gives false here, although
        // lastAccount still returns it.
        return account != null && GoogleSignIn.hasPermissions(account, new Scope(DRIVE_FILE_SCOPE));
    }

    /** Forgets the signed-in account on this device, unlinking Drive. */
    public void signOut() {
        GoogleSignIn.getClient(context, options).signOut();
    }
}
