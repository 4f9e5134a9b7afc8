package unnamed;

/**
 * A receiver of events: whether it takes an event, and the target it delivers taken events to.
 */
public interface ReceiverRegistry {
    boolean matches(Object event);

    Object getTarget();
}
