/*
 * Encodes one stack frame event as five fields: pc and offset as longs, importance as an int, and
 * symbol and file as objects.
 */
package unnamed;

import java.io.IOException;

public final class StackFrameEncoder implements Encoder {
    public static final StackFrameEncoder instance = new StackFrameEncoder();
    public static final FieldDescriptor pcKey = FieldDescriptor.of("pc");
    public static final FieldDescriptor symbolKey = FieldDescriptor.of("symbol");
    public static final FieldDescriptor fileKey = FieldDescriptor.of("file");
    public static final FieldDescriptor offsetKey = FieldDescriptor.of("offset");
    public static final FieldDescriptor importanceKey = FieldDescriptor.of("importance");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        StackFrameEvent stackFrameEvent = (StackFrameEvent) obj;
        EncoderContext encoderContext = (EncoderContext) obj2;
        encoderContext.addLong(pcKey, ((StackFrameData) stackFrameEvent).pc);
        StackFrameData stackFrameData = (StackFrameData) stackFrameEvent;
        encoderContext.addObject(symbolKey, stackFrameData.symbol);
        encoderContext.addObject(fileKey, stackFrameData.file);
        encoderContext.addLong(offsetKey, stackFrameData.offset);
        encoderContext.addInt(importanceKey, stackFrameData.importance);
    }
}
