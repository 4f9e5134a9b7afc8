/*
 * Has one callback taking the RecordedEvent, so a lambda can implement it.
 */
package unnamed;

/**
 * Told when an event is recorded.
 */
public interface EventRecordHandler {
    void onEventRecorded(RecordedEvent event);
}
