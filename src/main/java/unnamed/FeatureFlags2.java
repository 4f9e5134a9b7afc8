package unnamed;

public final class FeatureFlags2 {
    /**
     * Defaults to false. The key string identifies the flag and must not change.
     */
    public static final BooleanFlag FEATURE_FLAG = FlagFactory.DEFAULT.createFlag("45752928", false);

}
