package unnamed;

/**
 * Key/value metadata attached to a log statement: its entries are read by position (key and value
 * at index 0..getSize()-1) or by key. {@link EmptyMetadata} is the one with no entries.
 */
public abstract class LogMetadata {
    /** Number of entries. */
    public abstract int getSize();

    /** The key of the entry at index. */
    public abstract Identifier getKey(int index);

    /** The value of the entry at index. */
    public abstract Object getValue(int index);

    /** The value of the first entry with this key, or null when there is none. */
    public abstract Object get(Identifier key);
}
