/*
 * Writes and reads a TimeSpan as a three-element structure of longs. serialize always writes
 * millis, but writes micros or seconds only when they differ from the values derived from millis,
 * or when the format asks for defaults. deserialize records which elements arrived in a bit mask
 * and passes the mask to TimeSpan's constructor along with the values. The element order fixed in
 * the descriptor (0 millis, 1 micros, 2 seconds) is what the index switch and the mask bits depend
 * on.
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
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * The kotlinx.serialization serializer of TimeSpan: millis (required), micros and seconds
 * (optional: left out while they hold the values derived from millis, and derived again when a
 * decode misses them, through TimeSpan's deserialization constructor).
 */
public final class TimeSpanSerializer implements GeneratedSerializer<TimeSpan> {
    public static final TimeSpanSerializer INSTANCE = new TimeSpanSerializer();

    private final PluginGeneratedSerialDescriptor descriptor;

    private TimeSpanSerializer() {
        // The count of 3 must match the addElement calls below; the second argument marks an
        // element optional, so a decode may leave it out.
        descriptor = new PluginGeneratedSerialDescriptor("unnamed.TimeSpan", this, 3);
        descriptor.addElement("millis", false);
        descriptor.addElement("micros", true);
        descriptor.addElement("seconds", true);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        // One LongSerializer per element, in descriptor order.
        return new KSerializer<?>[] {LongSerializer.INSTANCE, LongSerializer.INSTANCE, LongSerializer.INSTANCE};
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return new KSerializer<?>[0];
    }

    @Override
    public void serialize(Encoder encoder, TimeSpan value) {
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeLongElement(descriptor, 0, value.millis);
        // Example: millis 1500 derives micros 1500000 and seconds 1 (integer division); a span
        // holding exactly those values is written as millis alone, while micros 1500123 would be
        // written too.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.micros != value.millis * 1000L) {
            output.encodeLongElement(descriptor, 1, value.micros);
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.seconds != value.millis / 1000L) {
            output.encodeLongElement(descriptor, 2, value.seconds);
        }
        output.endStructure(descriptor);
    }

    @Override
    public TimeSpan deserialize(Decoder decoder) {
        CompositeDecoder input = decoder.beginStructure(descriptor);
        // Bit 1 marks millis, 2 micros and 4 seconds; input holding only millis leaves seen at 1,
        // telling the constructor to derive the other two.
        int seen = 0;
        long millis = 0L;
        long micros = 0L;
        long seconds = 0L;
        while (true) {
            // Elements come back in the order the input holds them, until DECODE_DONE; an element
            // that appears twice overwrites its earlier value.
            int index = input.decodeElementIndex(descriptor);
            if (index == CompositeDecoder.DECODE_DONE) {
                break;
            }
            switch (index) {
                case 0:
                    millis = input.decodeLongElement(descriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    micros = input.decodeLongElement(descriptor, 1);
                    seen |= 2;
                    break;
                case 2:
                    seconds = input.decodeLongElement(descriptor, 2);
                    seen |= 4;
                    break;
                default:
                    // An index outside 0 to 2 means the input does not fit this descriptor.
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(descriptor);
        // Elements never read stay 0 here; only the seen mask tells the constructor whether a 0
        // was decoded or absent.
        return new TimeSpan(seen, millis, micros, seconds);
    }
}
