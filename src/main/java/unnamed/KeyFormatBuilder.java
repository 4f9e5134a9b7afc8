/*
 * Sets KeyFormat fields one at a time on top of protobuf-lite's builder.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

/**
 * Builds a KeyFormat message.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class KeyFormatBuilder extends GeneratedMessageLite.Builder {
    public KeyFormatBuilder(KeyFormat defaultInstance) {
        super(defaultInstance);
    }

    /** Sets the key size to 32 bytes. */
    public KeyFormatBuilder setKeySizeTo32() {
        // copyOnWrite runs before each change, so a message already built from this builder is not
        // altered.
        copyOnWrite();
        KeyFormat.setKeySizeTo32((KeyFormat) instance);
        return this;
    }

    public KeyFormatBuilder setParams(KeyParams params) {
        copyOnWrite();
        KeyFormat.setParams((KeyFormat) instance, params);
        return this;
    }
}
