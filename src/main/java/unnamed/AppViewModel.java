/*
 * Exposes the app's installed version name as an observable that screens can bind to.
 */
package unnamed;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.lifecycle.AndroidViewModel;

/**
 * App-level facts a screen shows: versionInfo holds the installed version name (e.g. "1.0").
 */
public final class AppViewModel extends AndroidViewModel {
    public final ObservableValue<String> versionInfo;

    public AppViewModel(Application application) {
        super(application);
        // Read once when the view model is built and never refreshed; a missing package or a null
        // versionName gives "".
        this.versionInfo = new ObservableValue<>(versionName(application));
    }

    private static String versionName(Application application) {
        try {
            PackageInfo info = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            return info.versionName != null ? info.versionName : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
