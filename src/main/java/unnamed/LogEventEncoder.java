package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class LogEventEncoder implements Encoder {
    public static final LogEventEncoder INSTANCE = new LogEventEncoder();
    public static final FieldDescriptor LOG_SOURCE_KEY;
    public static final FieldDescriptor LOG_EVENT_DROPPED_KEY;

    static {
        // Proto field numbers 1 and 2 decide the wire layout and must stay stable.
        final var logSourceTag = new ProtoFieldTagImpl(1);
        final var hashMap = new HashMap();
        hashMap.put(ProtoFieldTag.class, logSourceTag);
        // The tag map is copied and then wrapped unmodifiable so the descriptor cannot be changed
        // later.
        final var descriptor = new HashMap(hashMap);
        LOG_SOURCE_KEY = new FieldDescriptor("logSource", Collections.unmodifiableMap(descriptor));
        final var logEventDroppedTag = new ProtoFieldTagImpl(2);
        final var hashMap2 = new HashMap();
        hashMap2.put(ProtoFieldTag.class, logEventDroppedTag);
        final var unmodifiableMap = Collections.unmodifiableMap(new HashMap(hashMap2));
        LOG_EVENT_DROPPED_KEY = new FieldDescriptor("logEventDropped", unmodifiableMap);
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        final var stats = (LogSourceStats) value;
        final var encoderContext = (EncoderContext) context;
        encoderContext.add(LOG_SOURCE_KEY, stats.logSource);
        encoderContext.add(LOG_EVENT_DROPPED_KEY, stats.logEventDropped);
    }
}
