/*
 * Passes each write to the wrapped stream first, then copies the same bytes into a
 * LoggingByteArrayOutputStream at CONFIG level, so a write that throws is never copied into the
 * log.
 */
package unnamed;

import com.google.api.client.util.LoggingByteArrayOutputStream;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class LoggingOutputStream extends FilterOutputStream {
    public final LoggingByteArrayOutputStream logBuffer;

    /**
     * i caps how many bytes the log buffer keeps for logging.
     */
    public LoggingOutputStream(OutputStream outputStream, Logger logger, int i) {
        super(outputStream);
        Level level = Level.CONFIG;
        this.logBuffer = new LoggingByteArrayOutputStream(logger, level, i);
    }

    @Override
    public final void close() throws IOException {
        // The log buffer is closed first, which is when it emits its log, and only then is the
        // real stream closed.
        this.logBuffer.close();
        super.close();
    }

    @Override
    public final void write(int i) throws IOException {
        this.out.write(i);
        this.logBuffer.write(i);
    }

    @Override
    public final void write(byte[] bArr, int i, int i2) throws IOException {
        this.out.write(bArr, i, i2);
        this.logBuffer.write(bArr, i, i2);
    }
}
