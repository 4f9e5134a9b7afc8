/*
 * Pairs an event with its transport context and numeric id, with value-based equality and hashing
 * over all three fields.
 */
package unnamed;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

/** A single persisted event row. This class is immutable. */
public final class PersistedEvent {
  public final long id;
  public final TransportContext transportContext;
  public final EventInternal event;

  public PersistedEvent(long id, TransportContext transportContext, EventInternal event) {
    this.id = id;
    this.transportContext = transportContext;
    this.event = event;
  }

  @Override
  public final boolean equals(Object o) {
    // A null or non-PersistedEvent argument fails the instanceof check and yields false.
    if (o != this) {
      if (o instanceof PersistedEvent) {
        PersistedEvent other = (PersistedEvent) o;
        if (id == other.id
            && transportContext.equals(other.transportContext)
            && event.equals(other.event)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    long id = this.id;
    // The 64-bit id is folded by XORing its high and low halves, so id 5 becomes 5; each field is
    // then mixed with multiplier 1000003, keeping equal objects' hashes equal.
    int h = (((int) (id >>> 32 ^ id) ^ 0xf4243) * 1000003 ^ transportContext.hashCode()) * 1000003;
    return event.hashCode() ^ h;
  }

  @Override
  public final String toString() {
    return "PersistedEvent{id=" + id + ", transportContext=" + transportContext + ", event=" + event + "}";
  }
}
