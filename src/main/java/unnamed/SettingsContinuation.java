/*
 * Has a single method, so a lambda can serve as the continuation.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

/** The step that follows the loading of the app settings: gets them (null if none) and gives the task of what it does. */
public interface SettingsContinuation {
    Task<Object> onSettingsLoaded(Object settings);
}
