package unnamed;

import java.util.concurrent.Callable;

/**
 * Stand-in for Firebase Remote Config's setConfigSettingsAsync task body (minified qz). Part of the stand-in for Firebase Remote Config and Play Tasks (neither is served here), under
 * the minified names the home screen's update check uses. It
 * writes the settings into the config's metadata.
 */
public final class qz implements Callable {
    private final xq0 remoteConfig;
    private final zl0 settings;

    public qz(xq0 remoteConfig, zl0 settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Object call() {
        ((e00) remoteConfig.f.g).setConfigSettings(settings);
        return null;
    }
}
