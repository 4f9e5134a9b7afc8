/*
 * Pairs a sender with its batch name. Both are kept as plain Object fields.
 */
package unnamed;

/**
 * A sender paired with the name its batches are sent under.
 */
public final class NamedCallback {
    public final Object name;
    public final Object sink;

    public NamedCallback(String name, MessageSender sink) {
        this.name = name;
        this.sink = sink;
    }
}
