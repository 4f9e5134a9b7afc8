/*
 * setBackendName rejects null at once, and build() throws if it was never called; extras may stay
 * null.
 */
package unnamed;

/**
 * Builds a TransportContext; the backend name is required, the priority defaults to DEFAULT.
 */
public final class TransportContextBuilder {
    public String backendName;
    public byte[] extras;
    public DeliveryPriority priority = DeliveryPriority.DEFAULT;

    public TransportContextBuilder setBackendName(String name) {
        if (name == null) {
            throw new NullPointerException("Null backendName");
        }
        this.backendName = name;
        return this;
    }

    public TransportContext build() {
        if (backendName == null) {
            throw new IllegalStateException("Missing required properties: backendName");
        }
        // A priority field set to null directly falls back to DEFAULT, so a built context always
        // has a priority.
        return new TransportContext(backendName, extras, priority == null ? DeliveryPriority.DEFAULT : priority);
    }
}
