package unnamed;

/**
 * Wraps a shaded Tink proto message in a builder that gives its default instance.
 */
public final class ProtoMessageWrapper3 extends com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder implements com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder {
    /**
     * Returns the message's default instance.
     */
    @Override
    public com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite getDefaultInstanceForType() {
        return (com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite) super.getDefaultInstanceForType();
    }

    @Override
    public com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder clone() {
        return super.clone();
    }

    public ProtoMessageWrapper3(com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite proto) {
        super(proto);
    }
}
