/*
 * Pairs a report's message string with its file, so both travel together until the report is sent.
 */
package unnamed;

import java.io.File;

/**
 * A crash report waiting to be sent: its session id (message) and the file it is stored in.
 */
public final class CrashReport {
    public final String message;
    public final File file;

    public CrashReport(String message, File file) {
        this.message = message;
        this.file = file;
    }
}
