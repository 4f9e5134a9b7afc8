/*
 * Gathers memory-related settings from a Context: the ActivityManager system service, a
 * TaskDispatcher built from display metrics, and a scale that is 1 by default but 0 on low-RAM
 * devices.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

public final class MemoryConfig {
    public final Context context;
    public final ActivityManager activityManager;
    public final TaskDispatcher displayInfo;
    public float scale = 1f;

    public MemoryConfig(Context context) {
        this.context = context;
        this.activityManager = (ActivityManager)context.getSystemService("activity");
        this.displayInfo = new TaskDispatcher(0, context.getResources().getDisplayMetrics());
        if(this.activityManager.isLowRamDevice()) {
            this.scale = 0f;
        }
    }
}
