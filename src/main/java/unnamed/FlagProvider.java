/*
 * A process-wide singleton that maps flag names to remote booleans. flag() wraps a name and a
 * default in a RemoteFlag bound to this provider.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Hands out feature flags and holds the remote values known for them. This build has no remote
 * flag service, so a value is known only once set through setRemoteValue.
 */
public final class FlagProvider {
    public static final FlagProvider instance = new FlagProvider();
    /**
     * A concurrent map, so values can be set and read from different threads. A name set twice
     * keeps the last value.
     */
    private final Map<String, Boolean> remoteValues = new ConcurrentHashMap<>();

    public RemoteFlag flag(String name, boolean defaultValue) {
        return new RemoteFlag(this, name, defaultValue);
    }

    public void setRemoteValue(String name, boolean value) {
        remoteValues.put(name, value);
    }

    public Boolean valueOf(String name) {
        // Null when nothing was set for the name; a null name throws, because ConcurrentHashMap
        // rejects null keys.
        return remoteValues.get(name);
    }
}
