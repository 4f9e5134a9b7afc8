/*
 * Stores kind; both intervals are fixed constants and take no arguments.
 */
package unnamed;

/**
 * Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings (minified zl0). Part of the stand-in for Firebase Remote Config and Play Tasks (neither is served here), under
 * the minified names the home screen's update check uses. The app
 * builds the library's default settings: a 60 s fetch timeout and a 12 h (43200 s) minimum fetch
 * interval.
 */
public final class zl0 {
    public final int kind;
    public final long fetchTimeoutInSeconds = 60L;
    public final long minimumFetchIntervalInSeconds = 43200L;

    public zl0(int kind) {
        this.kind = kind;
    }
}
