/*
 * Writes the four fields in descriptor order and reads them in whatever order the format yields,
 * recording each field it sees as a bit in a mask. The mask goes to SessionDetails' constructor
 * together with the values, and that constructor acts on any missing field. The descriptor is
 * built once in the private constructor and shared through INSTANCE.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * The kotlinx.serialization serializer of SessionDetails: its four fields by name (sessionId,
 * firstSessionId, sessionIndex, sessionStartTimestampUs), all required; a decode that misses one
 * fails through SessionDetails' deserialization constructor.
 */
public final class SessionDetailsSerializer implements GeneratedSerializer<SessionDetails> {
    public static final SessionDetailsSerializer INSTANCE = new SessionDetailsSerializer();

    private final PluginGeneratedSerialDescriptor descriptor;

    private SessionDetailsSerializer() {
        // The serial name, the element count of 4 and the element order must match the indices
        // used in serialize and deserialize; the false flag marks each element as not optional.
        descriptor = new PluginGeneratedSerialDescriptor("unnamed.SessionDetails", this, 4);
        descriptor.addElement("sessionId", false);
        descriptor.addElement("firstSessionId", false);
        descriptor.addElement("sessionIndex", false);
        descriptor.addElement("sessionStartTimestampUs", false);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        // The order matches element indices 0 to 3: two strings, an int and a long.
        return new KSerializer<?>[] {StringSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE,
                LongSerializer.INSTANCE};
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        // There are no type parameters, so the array is empty.
        return new KSerializer<?>[0];
    }

    @Override
    public void serialize(Encoder encoder, SessionDetails value) {
        // Elements are written by index; a format that writes names takes them from the
        // descriptor.
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeStringElement(descriptor, 0, value.sessionId);
        output.encodeStringElement(descriptor, 1, value.firstSessionId);
        output.encodeIntElement(descriptor, 2, value.sessionIndex);
        output.encodeLongElement(descriptor, 3, value.sessionStartTimestampUs);
        output.endStructure(descriptor);
    }

    @Override
    public SessionDetails deserialize(Decoder decoder) {
        CompositeDecoder input = decoder.beginStructure(descriptor);
        // Bit mask of decoded elements: bit 0 is sessionId, 1 firstSessionId, 2 sessionIndex and 3
        // sessionStartTimestampUs; all four give 15.
        int seen = 0;
        String sessionId = null;
        String firstSessionId = null;
        // These starting values are only placeholders: a missing element keeps them and leaves its
        // bit clear.
        int sessionIndex = 0;
        long startTimestampUs = 0L;
        while (true) {
            // Gives the next element's index in the order the input holds them, or DECODE_DONE at
            // the end; e.g. input with only sessionIndex then sessionId yields 2, then 0, then
            // done, leaving seen at 5.
            int index = input.decodeElementIndex(descriptor);
            if (index == CompositeDecoder.DECODE_DONE) {
                break;
            }
            switch (index) {
                case 0:
                    sessionId = input.decodeStringElement(descriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    firstSessionId = input.decodeStringElement(descriptor, 1);
                    seen |= 2;
                    break;
                case 2:
                    sessionIndex = input.decodeIntElement(descriptor, 2);
                    seen |= 4;
                    break;
                case 3:
                    startTimestampUs = input.decodeLongElement(descriptor, 3);
                    seen |= 8;
                    break;
                default:
                    // An index outside 0 to 3 stops decoding here.
                    throw new UnknownFieldException(index);
            }
        }
        // Runs after the loop so the decoder finishes the structure before the object is built.
        input.endStructure(descriptor);
        return new SessionDetails(seen, sessionId, firstSessionId, sessionIndex, startTimestampUs);
    }
}
