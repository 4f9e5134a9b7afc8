/*
 * Encodes a file holder as two named fields, filename then contents, through the encoder context.
 * The field descriptors are created once and shared by the single instance.
 */
package unnamed;

import java.io.IOException;

public final class FileContentsEncoder implements Encoder {
    public static final FileContentsEncoder INSTANCE = new FileContentsEncoder();
    public static final FieldDescriptor filenameKey = FieldDescriptor.of("filename");
    public static final FieldDescriptor contentsKey = FieldDescriptor.of("contents");

    @Override
    public final void encode(Object value, Object value1) throws IOException {
        // The holder is read as FileContent, so a FileHolder of any other type throws
        // ClassCastException.
        FileHolder fileHolder = (FileHolder) value;
        EncoderContext encoderContext = (EncoderContext) value1;
        encoderContext.add(filenameKey, ((FileContent) fileHolder).filename);
        encoderContext.add(contentsKey, ((FileContent) fileHolder).contents);
    }
}
