package unnamed;

/**
 * Builder over a generated message; clone returns a copy by way of duplicate().
 */
public final class ProtoMessage extends ProtoBuilder implements ProtoMessageSource {
    public ProtoMessage(com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite message) {
        super(message);
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite getDefaultInstanceForType() {
        return this.defaultInstance;
    }

    @Override
    public final Object clone() {
        return duplicate();
    }
}
