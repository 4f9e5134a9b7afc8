package unnamed;

import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.AndroidViewModel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.api.services.drive.Drive;

/**
 * View model of the backup screens' Google Drive link: the signed-in account, the Drive client
 * built for it, and the sign-in flow. b/application and d/signInClient name the same objects;
 * c carries the sign-in intent for the screen to launch; the sign-in's result comes back to the
 * screen's sign-in launcher (BackupActivityResultHandler mode 0).
 */
public final class DriveClientHolder extends AndroidViewModel {
    public final Application b;
    public final Application application;
    public final DriveSignInClient d;
    public final DriveSignInClient signInClient;
    public final ObservableValue<Intent> c;

    public DriveClientHolder(Application application) {
        super(application);
        this.b = application;
        this.application = application;
        this.d = new DriveSignInClient(application);
        this.signInClient = this.d;
        this.c = new ObservableValue<>();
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
     * Starts a sign-in: the sign-in intent goes out on c. The step that needed it goes on from the
     * sign-in launcher's result (DispatchFunction kind 3), so the returned value is not set.
     */
    public ObservableValue<Boolean> h() {
        ObservableValue<Boolean> result = new ObservableValue<>();
        c.i(signInClient.signInIntent());
        return result;
    }

    /** Unlinks Drive: the account is signed out on this device. */
    public void signOut() {
        signInClient.signOut();
    }
}
