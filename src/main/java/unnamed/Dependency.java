/*
 * Pairs a PendingResult with an optional Subscriber as a value object: equals needs the same
 * PendingResult instance and equal subscribers, and hashCode follows the same two fields.
 */
package unnamed;

public final class Dependency {
    public final PendingResult mutex;
    /**
     * Mutable yet part of equals and hashCode, so it must not change while the object serves as a
     * hash key.
     */
    public Subscriber subscriber;

    public Dependency(PendingResult pendingResult) {
        this.mutex = pendingResult;
        this.subscriber = null;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Dependency)) {
            return false;
        }
        Dependency dependency = (Dependency) obj;
        if (this.mutex != dependency.mutex || !Intrinsics.areEqual(this.subscriber, dependency.subscriber)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hashCode = this.mutex.hashCode() * 31;
        Subscriber subscriber = this.subscriber;
        return hashCode + (subscriber == null ? 0 : subscriber.hashCode());
    }

    public final String toString() {
        return "Dependency(mutex=" + this.mutex + ", subscriber=" + this.subscriber + ")";
    }
}
