package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Access to the device's accounts, which Google Drive sign-in needs before Android 8 (later
 * versions need no permission for the app's own sign-in).
 */
public final class PermissionUtils {
    public static final int REQUEST_ACCOUNTS = 2;

    private PermissionUtils() {
    }

    /**
     * Runs the action when the accounts are accessible; otherwise asks for the permission, and
     * the user starts the step again once it is granted.
     */
    public static void request(Activity activity, VoidCallback action) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.GET_ACCOUNTS)
                == PackageManager.PERMISSION_GRANTED) {
            action.invoke();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.GET_ACCOUNTS}, REQUEST_ACCOUNTS);
        }
    }
}
