/*
 * Reads a named boolean from a FlagProvider on every get, so a value that arrives later takes
 * effect without recreating the flag.
 */
package unnamed;

/**
 * A boolean feature flag: its name and the value used while no remote value is known.
 */
public final class RemoteFlag {
    public final String name;
    public final boolean defaultValue;
    private final FlagProvider provider;

    public RemoteFlag(FlagProvider provider, String name, boolean defaultValue) {
        this.provider = provider;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /** The remote value when one is known, else the default. */
    public boolean get() {
        Boolean remote = provider.valueOf(name);
        // A null from the provider means unknown and yields defaultValue.
        return remote != null ? remote : defaultValue;
    }
}
