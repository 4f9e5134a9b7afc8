package unnamed;

import android.content.Intent;
import android.os.Parcelable;

/** The API 33+ typed form of Intent.getParcelableExtra. */
public final class IntentCompatApi34 {
    private IntentCompatApi34() {
    }

    public static Object getParcelableExtra(Intent intent, String key, Class clazz) {
        return intent.getParcelableExtra(key, (Class<? extends Parcelable>) clazz);
    }
}
