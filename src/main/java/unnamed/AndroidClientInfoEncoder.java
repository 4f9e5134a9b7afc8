/*
 * Writes an event into an encoder context as two fields: a fixed Android client type and the
 * event's Android client info.
 */
package unnamed;

import java.io.IOException;

public final class AndroidClientInfoEncoder implements Encoder {
    public static final AndroidClientInfoEncoder instance = new AndroidClientInfoEncoder();
    public static final FieldDescriptor clientTypeKey = FieldDescriptor.of("clientType");
    public static final FieldDescriptor androidClientInfoKey = FieldDescriptor.of("androidClientInfo");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both casts are unchecked; the event must also be an EncoderSource, or reading the second
        // field throws ClassCastException.
        EncodableEvent encodableEvent = (EncodableEvent) obj;
        EncoderContext encoderContext = (EncoderContext) obj2;
        encoderContext.addObject(clientTypeKey, PlatformType.ANDROID_FIREBASE);
        encoderContext.addObject(androidClientInfoKey, ((EncoderSource) encodableEvent).androidClientInfo);
    }
}
