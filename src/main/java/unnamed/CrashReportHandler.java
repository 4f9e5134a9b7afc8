/*
 * A single-method callback, so a lambda can handle the finished send Task.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

/**
 * Handles the finished task of sending a crash report; returns whether the report was sent.
 */
public interface CrashReportHandler {
    Object handleCrashReportResult(Task task);
}
