package unnamed;

/**
 * Lint warnings for unused members and ignored return values are suppressed for this whole
 * interface.
 */
@SuppressWarnings({"unused", "UnusedReturnValue"})
public interface Preferences {
    void clear();

    String getName();

    /**
     * Stores the specified {@code long} value for the specified key.
     *
     * @param key The key corresponding to the value that will be stored.
     * @param value The {@code long} value.
     */
    void putLong(String key, long value);

}
