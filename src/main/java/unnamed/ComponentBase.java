package unnamed;

import com.google.crypto.tink.shaded.protobuf.AbstractMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.security.GeneralSecurityException;

/**
 * Makes new keys of one key type from a key format: parses the serialized format, checks it, and
 * creates a fresh key from it.
 */
public abstract class ComponentBase {
    public abstract AbstractMessageLite parseKeyFormat(ByteData serializedFormat) throws InvalidProtocolBufferException;

    public abstract void validateKeyFormat(AbstractMessageLite keyFormat) throws GeneralSecurityException;

    public abstract AbstractMessageLite createKey(AbstractMessageLite keyFormat) throws GeneralSecurityException;
}
