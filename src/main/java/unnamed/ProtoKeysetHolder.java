/*
 * Exposes the protobuf-lite builder for one Tink message, narrowing the superclass
 * default-instance and clone calls to concrete return types.
 */
package unnamed;

/**
 * Builder of a Tink protobuf message, started from its default instance.
 */
public final class ProtoKeysetHolder extends com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder implements com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder {
    /**
     * The given message goes to the superclass, which builds from it.
     */
    public ProtoKeysetHolder(com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite message) {
        super(message);
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite getDefaultInstanceForType() {
        return (com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite) super.getDefaultInstanceForType();
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder clone() {
        return super.clone();
    }
}
