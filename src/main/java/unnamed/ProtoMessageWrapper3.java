package unnamed;

/**
 * Wraps a shaded Tink proto message so it can be handed out through ProtoMessageSource.
 */
public final class ProtoMessageWrapper3 extends ProtoWrapperBase implements ProtoMessageSource {
    /**
     * Returns the wrapped proto message.
     */
    @Override
    public com.google.crypto.tink.shaded.protobuf.e getProto() {
        return proto;
    }

    @Override
    public Object clone() {
        // Cloning goes through copyWrapper rather than Object.clone.
        return copyWrapper();
    }

    public ProtoMessageWrapper3(com.google.crypto.tink.shaded.protobuf.e proto) {
        super(proto);
    }
}
