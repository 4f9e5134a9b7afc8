/*
 * Protobuf-lite builder that adds no behaviour of its own. It narrows getDefaultInstanceForType to
 * GeneratedMessageLite and exposes clone through its inherited implementation.
 */
package unnamed;

public final class ProtoMessage extends com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder implements com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder {
    public ProtoMessage(com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite message) {
        super(message);
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite getDefaultInstanceForType() {
        // The cast holds because the builder was created from a GeneratedMessageLite message.
        return (com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite) super.getDefaultInstanceForType();
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder clone() {
        return super.clone();
    }
}
