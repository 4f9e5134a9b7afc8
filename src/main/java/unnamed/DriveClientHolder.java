/*
 * Ties the backup screens to Google sign-in. isLinked and getDrive both ask DriveSignInClient for
 * the last signed-in account, and getDrive builds a Drive client through DriveServiceFactory on
 * every call instead of caching one. requestSignIn publishes the sign-in intent on signInIntent
 * for an observing screen to launch.
 */
package unnamed;

import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.AndroidViewModel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.api.services.drive.Drive;

/**
 * View model of the backup screens' Google Drive link: the signed-in account, the Drive client
 * built for it, and the sign-in flow. signInIntent carries the sign-in intent for the screen to
 * launch; the sign-in's result comes back to the screen's sign-in launcher
 * (BackupActivityResultHandler mode 0).
 */
public final class DriveClientHolder extends AndroidViewModel {
    public final Application application;
    public final DriveSignInClient signInClient;
    public final ObservableValue<Intent> signInIntent;

    public DriveClientHolder(Application application) {
        super(application);
        this.application = application;
        this.signInClient = new DriveSignInClient(application);
        this.signInIntent = new ObservableValue<>();
    }

    /** True when a Google account is linked (signed in) on this device. */
    public boolean isLinked() {
        // Linked only means that some account is signed in. It does not check that the drive.file
        // scope was granted; DriveSignInClient.hasDriveAccess checks that.
        return signInClient.lastAccount() != null;
    }

    /** A Drive client for the signed-in account, or null when none is signed in. */
    public Drive getDrive() {
        GoogleSignInAccount account = signInClient.lastAccount();
        // A new client is built on every call, so a changed root URL setting or token source takes
        // effect on the next call.
        return account == null ? null : DriveServiceFactory.createDriveService(application, account);
    }

    /**
     * Starts a sign-in: the sign-in intent goes out on signInIntent. The step that needed it goes
     * on from the sign-in launcher's result (DispatchFunction kind 3), so the returned value is not
     * set.
     */
    public ObservableValue<Boolean> requestSignIn() {
        ObservableValue<Boolean> result = new ObservableValue<>();
        signInIntent.i(signInClient.signInIntent());
        return result;
    }

    /** Unlinks Drive: the account is signed out on this device. */
    public void signOut() {
        signInClient.signOut();
    }
}
