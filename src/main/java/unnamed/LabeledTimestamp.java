/*
 * An immutable record that pairs a label and an enabled flag with a time in milliseconds.
 */
package unnamed;

public final class LabeledTimestamp {
    public final String label;
    public final boolean enabled;
    public final long timeMillis;


    public LabeledTimestamp(String label, boolean enabled, long timeMillis) {
        this.label = label;
        this.enabled = enabled;
        this.timeMillis = timeMillis;
    }
}
