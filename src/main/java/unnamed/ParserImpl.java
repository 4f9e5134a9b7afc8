/*
 * An AbstractParser for KeyFormat. parsePartialFrom drains the CodedInputStream into a buffer and
 * hands the whole buffer, with the given extension registry, to KeyFormat.parseFrom.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.AbstractParser;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.CodedInputStream;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Parses KeyFormat messages: reads the rest of the input and decodes it as one KeyFormat.
 */
public final class ParserImpl extends AbstractParser<KeyFormat> {
    @Override
    public KeyFormat parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // isAtEnd also turns true at a limit pushed on the stream, so only bytes up to that
            // limit are taken. Empty input gives an empty buffer.
            while (!input.isAtEnd()) {
                bytes.write(input.readRawByte());
            }
            return KeyFormat.parseFrom(ByteString.copyFrom(bytes.toByteArray()), registry);
        } catch (InvalidProtocolBufferException e) {
            throw e;
        } catch (IOException e) {
            // Other IOExceptions are wrapped so that the method throws only
            // InvalidProtocolBufferException, as its signature requires.
            throw new InvalidProtocolBufferException(e.getMessage());
        }
    }
}
