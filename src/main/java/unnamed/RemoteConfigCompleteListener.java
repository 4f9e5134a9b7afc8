/*
 * Decides after a config fetch whether the app must force an update, and posts the boolean to
 * configResult. Only a successful fetch is activated. A failed one is logged, and the config is
 * still read either way, so a decision is always posted. The installed version code is read from
 * the package manager and compared with the config's value.
 */
package unnamed;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.content.pm.PackageInfoCompat;

/**
 * Runs when the remote config fetch of the update check completes: it activates what was
 * fetched and posts to configResult whether this install must be updated, that is whether the
 * config names a newer version code than the installed one with the forced update enabled.
 */
public final class RemoteConfigCompleteListener implements l44.OnComplete {
    public final ServiceAdapter serviceAdapter;
    public final ObservableValue configResult;
    public final Application application;

    public RemoteConfigCompleteListener(ServiceAdapter serviceAdapter, ObservableValue configResult, Application application) {
        this.serviceAdapter = serviceAdapter;
        this.configResult = configResult;
        this.application = application;
    }

    @Override
    public final void onComplete(l44 task) {
        // The delegate must be a RemoteConfigProvider; any other delegate makes this cast throw
        // ClassCastException.
        xq0 remoteConfig = ((RemoteConfigProvider) serviceAdapter.getDelegate()).remoteConfig;
        if (task.isSuccessful()) {
            remoteConfig.activate();
        } else {
            Log.w("PurchaseOrderMaker", "Remote config fetch failed", task.getException());
        }
        long newVersionCode = remoteConfig.getLong("app_new_version_code");
        boolean forceUpdate = remoteConfig.getBoolean("force_update_enabled");
        long installedVersionCode;
        try {
            PackageInfo info = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            installedVersionCode = PackageInfoCompat.getLongVersionCode(info);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package cannot be found, Long.MAX_VALUE makes the comparison below false, so
            // no update is forced.
            installedVersionCode = Long.MAX_VALUE;
        }
        // Both conditions are needed. For example, new code 12, installed 10 and the flag on posts
        // true. The flag off, or installed 12, posts false.
        configResult.setValue(forceUpdate && newVersionCode > installedVersionCode);
    }
}
