/*
 * Decides support by type alone: the shaded GeneratedMessageLite and any subclass of it are
 * supported, whatever the kind.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

/** Describes the generated (lite) protobuf messages of Tink's shaded runtime. */
public final class BasicProtoInfoFactory implements ProtoInfoFactory {
    public static final BasicProtoInfoFactory instance = new BasicProtoInfoFactory(0);

    public final int kind;

    public BasicProtoInfoFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean isSupported(Class<?> messageClass) {
        return GeneratedMessageLite.class.isAssignableFrom(messageClass);
    }
}
