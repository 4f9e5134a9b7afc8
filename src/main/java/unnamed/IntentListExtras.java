package unnamed;

import android.content.Intent;
import android.os.Parcelable;

import androidx.core.content.IntentCompat;

import java.util.ArrayList;

/**
 * Reads a list of Parcelables that an Intent carries as an extra (IntentCompat, typed on new
 * Android versions); null when the intent has no such list.
 */
public final class IntentListExtras {
    private IntentListExtras() {
    }

    public static <T extends Parcelable> ArrayList<T> getList(Intent intent, String key, Class<T> cls) {
        return IntentCompat.getParcelableArrayListExtra(intent, key, cls);
    }

    /** The same list, without its element type. */
    public static ArrayList getListExtraErased(Intent intent, String key, Class cls) {
        return IntentCompat.getParcelableArrayListExtra(intent, key, cls);
    }
}
