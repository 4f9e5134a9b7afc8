/*
 * Static helpers with no shared state. isBlocked and its alias isSuppressed check the lifecycle,
 * checkPermission wraps ContextCompat, and readParcelable picks the Parcel API by SDK level.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * Activity and parcel helpers: whether a screen may show a dialog now, permission checks, and
 * reading a typed Parcelable.
 */
public final class EmojiInputHelper {

    private EmojiInputHelper() {
    }

    /** True while the screen is not started (no dialog should be shown then). */
    public static boolean isBlocked(Activity activity) {
        // A lifecycle owner counts as blocked in any state below STARTED, which includes after
        // onStop. Other activities are judged only by isFinishing.
        if (activity instanceof LifecycleOwner) {
            return !((LifecycleOwner) activity).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
        }
        return activity.isFinishing();
    }

    public static boolean isSuppressed(Activity activity) {
        return isBlocked(activity);
    }

    /** PackageManager.PERMISSION_GRANTED (0) when the permission is held. */
    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    @SuppressWarnings({"deprecation", "unchecked"})
    public static <T extends Parcelable> T readParcelable(Parcel parcel, ClassLoader loader, Class<T> cls) {
        // API 33 added the typed readParcelable. Older levels use the untyped overload with an
        // unchecked cast, which does not check the result against cls.
        if (Build.VERSION.SDK_INT >= 33) {
            return parcel.readParcelable(loader, cls);
        }
        return (T) parcel.readParcelable(loader);
    }
}
