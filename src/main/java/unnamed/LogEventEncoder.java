/*
 * Encodes LogSourceMetrics as a protobuf-tagged message, with the log source as field 1 and the
 * list of dropped-event records as field 2. The static block builds the field descriptors once.
 * The stateless INSTANCE then reuses them for every encode call.
 */
package unnamed;

import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;

public final class LogEventEncoder implements ObjectEncoder {
    public static final LogEventEncoder INSTANCE = new LogEventEncoder();
    public static final FieldDescriptor LOG_SOURCE_KEY;
    public static final FieldDescriptor LOG_EVENT_DROPPED_KEY;

    static {
        // The tag number is the protobuf field number written for this descriptor.
        final Protobuf logSourceTag = AtProtobuf.builder().tag(1).build();
        // The builder copies the tag map and wraps it unmodifiable so the descriptor cannot be
        // changed later.
        LOG_SOURCE_KEY = FieldDescriptor.builder("logSource").withProperty(logSourceTag).build();
        final Protobuf logEventDroppedTag = AtProtobuf.builder().tag(2).build();
        // Field 2 carries the dropped-event list under its own tag.
        LOG_EVENT_DROPPED_KEY = FieldDescriptor.builder("logEventDropped").withProperty(logEventDroppedTag).build();
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        final var stats = (LogSourceMetrics) value;
        final var encoderContext = (ObjectEncoderContext) context;
        encoderContext.add(LOG_SOURCE_KEY, stats.getLogSource());
        // In the protobuf encoder a collection value is written as a repeated field, with one
        // entry for each element.
        encoderContext.add(LOG_EVENT_DROPPED_KEY, stats.getLogEventDroppedList());
    }
}
