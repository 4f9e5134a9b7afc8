/*
 * Wraps a parsed Tink HmacKey proto and exposes its version, key value and params by delegating to
 * it.
 */
package unnamed;

import com.google.crypto.tink.proto.HmacKey;
import com.google.crypto.tink.proto.HmacParams;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

/**
 * A stored HMAC key (Tink's HmacKey proto): its version, key bytes and parameters.
 */
public final class HmacKeyProto {
    public final HmacKey proto;

    public HmacKeyProto(HmacKey proto) {
        this.proto = proto;
    }

    public static HmacKeyProto parseFrom(ProtoBytes data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        // Parses data.bytes with Tink's shaded empty extension registry. Malformed bytes throw
        // InvalidProtocolBufferException before any wrapper is made.
        return new HmacKeyProto(HmacKey.parseFrom(data.bytes, com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite.getEmptyRegistry()));
    }

    public int getVersion() {
        return proto.getVersion();
    }

    public ByteString getKeyValue() {
        // This is the secret key material as a ByteString, returned straight from the proto.
        return proto.getKeyValue();
    }

    public HmacParams getParams() {
        return proto.getParams();
    }
}
