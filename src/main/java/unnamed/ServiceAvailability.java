/*
 * Asks the package manager once per process for the package's application info, then returns the
 * cached Boolean on every later call, even if the package is installed or removed afterwards.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether Google Play services is installed; lock guards the cached answer.
 */
public final class ServiceAvailability {
    public static final Object lock = new Object();
    public static final String GMS_PACKAGE = "com.google.android.gms";
    private static Boolean installed;

    private ServiceAvailability() {
    }

    public static boolean isInstalled(Context context) {
        synchronized (lock) {
            // The check runs under the lock, so two callers arriving at the same time never query
            // twice.
            if (installed == null) {
                boolean found;
                try {
                    context.getPackageManager().getApplicationInfo(GMS_PACKAGE, 0);
                    found = true;
                } catch (PackageManager.NameNotFoundException e) {
                    found = false;
                }
                installed = found;
            }
            return installed;
        }
    }
}
