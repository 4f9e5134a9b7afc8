/*
 * Holds one remote feature flag, looked up once when the class loads, with a default of false.
 */
package unnamed;

public final class FeatureFlags {
    public static final RemoteFlag remoteFlag = FlagProvider.instance.flag("45767976", false);
}
