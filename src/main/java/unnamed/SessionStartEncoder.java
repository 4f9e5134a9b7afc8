/*
 * Encodes a session event as three fields, written in this order into the encoder context: a fixed
 * SESSION_START event type, then the event's session data and its application info.
 */
package unnamed;

import java.io.IOException;

public final class SessionStartEncoder implements Encoder {
    public static final SessionStartEncoder instance = new SessionStartEncoder();
    public static final FieldDescriptor eventTypeKey = FieldDescriptor.of("eventType");
    public static final FieldDescriptor sessionDataKey = FieldDescriptor.of("sessionData");
    public static final FieldDescriptor applicationInfoKey = FieldDescriptor.of("applicationInfo");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both casts are unchecked, so arguments of any other type throw ClassCastException.
        SessionEvent sessionEvent = (SessionEvent) obj;
        EncoderContext encoderContext = (EncoderContext) obj2;
        encoderContext.addObject(eventTypeKey, EventType.SESSION_START);
        encoderContext.addObject(sessionDataKey, sessionEvent.sessionData);
        encoderContext.addObject(applicationInfoKey, sessionEvent.applicationInfo);
    }
}
