package unnamed;

/**
 * Holds a Tink protobuf message and exposes it as the serialized keyset.
 */
public final class ProtoKeysetHolder extends ProtoBuilder implements MessageProvider {
    public ProtoKeysetHolder(com.google.crypto.tink.shaded.protobuf.e message) {
        super(message);
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.e getSerializedKeyset() {
        // Returns the held message itself, not a copy.
        return this.message;
    }

    @Override
    public final Object clone() {
        return cloneBuilder();
    }
}
