package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class kz0 {
    public static boolean c = false;
    public static boolean b = false;
    public static final int e = 0;
    public static final AtomicBoolean a = new AtomicBoolean();
    public static final AtomicBoolean d = new AtomicBoolean();

    public static void a(Context context) throws GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException {
        dz0 availability = dz0.b;
        int status = availability.b(context, 8400000);
        if (status != 0) {
            Intent resolutionIntent = availability.a(status, context, "");
            StringBuilder sb = new StringBuilder(String.valueOf(status).length() + 46);
            sb.append("GooglePlayServices not available due to error ");
            sb.append(status);
            Log.e("GooglePlayServicesUtil", sb.toString());
            if (resolutionIntent == null) {
                throw new GooglePlayServicesNotAvailableException();
            }
            throw new GooglePlayServicesRepairableException(resolutionIntent);
        }
    }

    public static boolean b(Context context) {
        if (!c) {
            try {
                PackageInfo info = DatabaseHolder.getInstance(context).e(134217792, "com.google.android.gms");
                oz0.b(context);
                if (info == null || oz0.e(info, false) || !oz0.e(info, true)) {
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
