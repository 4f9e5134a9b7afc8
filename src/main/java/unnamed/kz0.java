/*
 * Checks whether Google Play services can be used. Method a throws when the availability status is
 * nonzero. Method b checks the installed services package once, caches the outcome in the static
 * fields b and c, and returns true on any build that is not a user build.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.android.gms.common.wrappers.Wrappers;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class kz0 {
    public static boolean c = false;
    public static boolean b = false;
    public static final int e = 0;
    public static final AtomicBoolean a = new AtomicBoolean();
    public static final AtomicBoolean d = new AtomicBoolean();

    public static void a(Context context) throws GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException {
        GoogleApiAvailabilityLight availability = GoogleApiAvailabilityLight.getInstance();
        int status = availability.isGooglePlayServicesAvailable(context, 8400000);
        if (status != 0) {
            Intent resolutionIntent = availability.getErrorResolutionIntent(context, status, "");
            // Capacity is the status's digit count plus 46, the prefix length; status 2 gives 47.
            StringBuilder sb = new StringBuilder(String.valueOf(status).length() + 46);
            sb.append("GooglePlayServices not available due to error ");
            sb.append(status);
            Log.e("GooglePlayServicesUtil", sb.toString());
            // With no resolution intent the error is reported as not available; with one, it is
            // reported as repairable with that intent attached.
            if (resolutionIntent == null) {
                throw new GooglePlayServicesNotAvailableException(status);
            }
            throw new GooglePlayServicesRepairableException(status, "Google Play Services not available", resolutionIntent);
        }
    }

    public static boolean b(Context context) {
        // c marks the check as done, so later calls reuse b. If the package is missing, b keeps
        // its prior value. After any other throwable, c is still set before the rethrow.
        if (!c) {
            try {
                PackageInfo info = Wrappers.packageManager(context).getPackageInfo("com.google.android.gms", 134217792);
                GoogleSignatureVerifier.getInstance(context);
                // The package passes only when the check with false fails and the check with true
                // succeeds; null package info fails.
                if (info == null || GoogleSignatureVerifier.zzb(info, false) || !GoogleSignatureVerifier.zzb(info, true)) {
                    b = false;
                } else {
                    b = true;
                }
            } catch (PackageManager.NameNotFoundException ex) {
                Log.w("GooglePlayServicesUtil", "Cannot find Google Play services package name.", ex);
            } catch (Throwable th) {
                c = true;
                throw th;
            }
            c = true;
        }
        if (b || !"user".equals(Build.TYPE)) {
            return true;
        }
        return false;
    }
}
