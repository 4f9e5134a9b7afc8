package unnamed;

/**
 * An event handed to a group of receivers.
 */
public final class ReceiverGroup {
    public final Object event;

    public ReceiverGroup(Object event) {
        this.event = event;
    }
}
