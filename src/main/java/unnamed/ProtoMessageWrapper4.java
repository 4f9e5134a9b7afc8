package unnamed;

public final class ProtoMessageWrapper4 extends ProtoBuilder implements DefaultInstanceProvider {
    @Override
    public final com.google.crypto.tink.shaded.protobuf.e getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final Object clone() {
        return cloneBuilder();
    }

    public ProtoMessageWrapper4(com.google.crypto.tink.shaded.protobuf.e message) {
        super(message);
    }
}
