package unnamed;

import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.AndroidViewModel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.api.services.drive.Drive;

/**
 * View model of the backup screens' Google Drive link: the signed-in account, the Drive client
 * built for it, and the sign-in flow. b/application and d/signInClient name the same objects;
 * c carries the sign-in intent for the screen to launch, and a successful sign-in is reported
 * on the value that {@link #h()} returned.
 */
public final class DriveClientHolder extends AndroidViewModel {
    public final Application b;
    public final Application application;
    public final DriveSignInClient d;
    public final DriveSignInClient signInClient;
    public final mm1<Intent> c;
    /** Told true when the sign-in started by h() succeeds. */
    public mm1<Boolean> pendingSignIn;

    public DriveClientHolder(Application application) {
        super(application);
        this.b = application;
        this.application = application;
        this.d = new DriveSignInClient(application);
        this.signInClient = this.d;
        this.c = new mm1<>();
    }

    /** True when a Google account is linked (signed in) on this device. */
    public boolean f() {
        return signInClient.lastAccount() != null;
    }

    /** A Drive client for the signed-in account, or null when none is signed in. */
    public Drive e() {
        GoogleSignInAccount account = signInClient.lastAccount();
        return account == null ? null : DriveServiceFactory.createDriveService(application, account);
    }

    public Drive getDrive() {
        return e();
    }

    /**
     * Starts a sign-in: the sign-in intent goes out on c, and the returned value becomes true
     * once the sign-in succeeds (it stays unset when the user cancels).
     */
    public mm1<Boolean> h() {
        mm1<Boolean> result = new mm1<>();
        this.pendingSignIn = result;
        c.i(signInClient.signInIntent());
        return result;
    }

    /**
     * Takes the sign-in activity's result; true when it brought an account with Drive access,
     * which is then reported to the waiting sign-in.
     */
    public boolean onSignInResult(Intent data) {
        GoogleSignInAccount account = signInClient.accountFromResult(data);
        if (account == null) {
            return false;
        }
        mm1<Boolean> waiting = this.pendingSignIn;
        this.pendingSignIn = null;
        if (waiting != null) {
            waiting.i(Boolean.TRUE);
        }
        return true;
    }

    /** Unlinks Drive: the account is signed out on this device. */
    public void signOut() {
        signInClient.signOut();
    }
}
