/*
 * A builder for a protobuf lite message from Tink's shaded protobuf; its overrides narrow return
 * types and delegate to the base builder.
 */
package unnamed;

public final class ProtoMessageWrapper4 extends com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder implements com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder {
    @Override
    public final com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite getDefaultInstanceForType() {
        return (com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite) super.getDefaultInstanceForType();
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder clone() {
        return super.clone();
    }

    /**
     * message is the default instance the builder starts from.
     */
    public ProtoMessageWrapper4(com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite message) {
        super(message);
    }
}
