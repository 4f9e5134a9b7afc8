/*
 * Writes a report-files payload into an encoder context as two named fields, files and then orgId.
 * The shared INSTANCE keeps no state, so a single encoder can serve every call.
 */
package unnamed;

import java.io.IOException;

public final class BatchRequestEncoder implements Encoder {
    public static final BatchRequestEncoder INSTANCE = new BatchRequestEncoder();
    public static final FieldDescriptor FILES_KEY = FieldDescriptor.of("files");
    public static final FieldDescriptor ORG_ID_KEY = FieldDescriptor.of("orgId");

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Both arguments are cast before use, so a value that is not a
        // ReportFiles/ReportFilesData, or a context that is not an EncoderContext, throws
        // ClassCastException.
        final var payload = (ReportFiles) value;
        final var encoderContext = (EncoderContext) context;
        encoderContext.add(FILES_KEY, ((ReportFilesData) payload).files);
        encoderContext.add(ORG_ID_KEY, ((ReportFilesData) payload).orgId);
    }
}
