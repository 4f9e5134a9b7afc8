/*
 * An immutable value naming a backend, optional extras bytes and a delivery priority. Equality and
 * hashing compare the extras by content, so contexts built from equal arrays count as the same
 * destination. withPriority copies the context with only the priority changed.
 */
package unnamed;

import java.util.Arrays;

/**
 * Where queued events go: the backend's name, optional extras for the backend, and the priority
 * they are delivered with. Built with {@link #builder()}.
 */
public final class TransportContext {
    public final String backendName;
    public final byte[] extras;
    public final DeliveryPriority priority;

    public TransportContext(String backendName, byte[] extras, DeliveryPriority priority) {
        this.backendName = backendName;
        // The array is stored as given, not copied, so changing it afterwards changes this
        // context's equality and hash.
        this.extras = extras;
        this.priority = priority;
    }

    public static TransportContextBuilder builder() {
        return new TransportContextBuilder();
    }

    public TransportContext withPriority(DeliveryPriority newPriority) {
        return new TransportContext(backendName, extras, newPriority);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TransportContext)) {
            return false;
        }
        TransportContext that = (TransportContext) other;
        // Arrays.equals treats two null extras as equal, so contexts without extras still match.
        return backendName.equals(that.backendName) && Arrays.equals(extras, that.extras) && priority == that.priority;
    }

    @Override
    public int hashCode() {
        return (backendName.hashCode() * 31 + Arrays.hashCode(extras)) * 31 + priority.hashCode();
    }

    @Override
    public String toString() {
        // Only the length of the extras is printed, never their bytes.
        return "TransportContext(" + backendName + ", " + priority + ", extras=" + (extras == null ? "none" : extras.length + " bytes") + ")";
    }
}
