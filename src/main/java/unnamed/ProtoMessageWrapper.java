/*
 * A protobuf-lite builder over the Tink-shaded library, handing its message to the library Builder
 * constructor and exposing itself as a MessageLiteOrBuilder.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

public final class ProtoMessageWrapper extends GeneratedMessageLite.Builder implements com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder {

    public ProtoMessageWrapper(GeneratedMessageLite message) {
        super(message);
    }

    @Override
    public final GeneratedMessageLite getDefaultInstanceForType() {
        // Narrows the superclass result to GeneratedMessageLite.
        return (GeneratedMessageLite) super.getDefaultInstanceForType();
    }

    /**
     * Cloning copies the builder through the library builder's clone.
     */
    @Override // java.lang.Object
    public final GeneratedMessageLite.Builder clone() {
        return super.clone();
    }
}
