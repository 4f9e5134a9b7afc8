/*
 * Holds a key's type URL, serialized bytes and material type as plain fields. The static setters
 * fill them for ProtoBuilder, and toProto converts them to Tink's KeyData. Defaults are an empty
 * string, empty bytes and UNKNOWN_KEYMATERIAL.
 */
package unnamed;

import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.shaded.protobuf.ByteString;

/**
 * A stored key: the URL of its key type, its serialized key, and what kind of key material it is.
 * Built with {@link #newBuilder()}; {@link #toProto()} gives Tink's KeyData proto of it.
 */
public final class KeyDataProto implements ProtoBuilder.Message {
    public String typeUrl = "";
    public ByteData value = ByteData.EMPTY;
    public KeyMaterialType keyMaterialType = KeyMaterialType.UNKNOWN_KEYMATERIAL;

    public static ProtoBuilder newBuilder() {
        return new ProtoBuilder(new KeyDataProto());
    }

    public static void setTypeUrl(KeyDataProto keyData, String typeUrl) {
        keyData.typeUrl = ProtoChecks.checkNotNull(typeUrl, "typeUrl");
    }

    public static void setValue(KeyDataProto keyData, ByteData value) {
        keyData.value = ProtoChecks.checkNotNull(value, "value");
    }

    public static void setKeyMaterialType(KeyDataProto keyData, KeyMaterialType type) {
        keyData.keyMaterialType = ProtoChecks.checkNotNull(type, "keyMaterialType");
    }

    @Override
    public KeyDataProto copy() {
        // A shallow copy: the copy shares the same ByteData object.
        KeyDataProto copy = new KeyDataProto();
        copy.typeUrl = typeUrl;
        copy.value = value;
        copy.keyMaterialType = keyMaterialType;
        return copy;
    }

    public KeyData toProto() {
        // The bytes are copied into a ByteString. The material type is matched by name, which
        // works because each constant here has the same name as one in Tink's enum.
        return KeyData.newBuilder()
                .setTypeUrl(typeUrl)
                .setValue(ByteString.copyFrom(value.toByteArray()))
                .setKeyMaterialType(KeyData.KeyMaterialType.valueOf(keyMaterialType.name()))
                .build();
    }
}
