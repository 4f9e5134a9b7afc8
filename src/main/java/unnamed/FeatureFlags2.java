/*
 * Holds one remote flag from FlagProvider, defaulting to false.
 */
package unnamed;

public final class FeatureFlags2 {
    public static final RemoteFlag FEATURE_FLAG = FlagProvider.instance.flag("45752928", false);

}
