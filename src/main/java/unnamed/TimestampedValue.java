/*
 * A mutable record pairing a value with an integer kind and a long timestamp.
 */
package unnamed;

public final class TimestampedValue {

    public int kind;
    public Object value;
    public long timestamp;
}
