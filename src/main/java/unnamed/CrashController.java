/*
 * Collects timed breadcrumbs and turns them into pending reports, which a worker-queue task then
 * writes to the log. Every read or change of breadcrumbs and pendingReports locks the controller,
 * because additions, prepare and the queued send can run on different threads. The expected order
 * is addBreadcrumb any number of times, then prepare to snapshot them into a report, then
 * ReportManager.sendReports to empty the pending list.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's in-process crash log: breadcrumbs (timed event records, the newest 64 kept) written
 * on its worker queue, and the reports waiting to be sent. There is no report backend in this
 * app: sending a report writes it to the log. unsentReportsHandled completes once the waiting
 * reports were dealt with at start-up.
 */
public final class CrashController {
    public static final int MAX_BREADCRUMBS = 64;

    public final long startTime = System.currentTimeMillis();
    public final Workers workers = new Workers();
    public final ReportManager reportManager = new ReportManager(this);
    public final TaskCompletionSource<Object> unsentReportsHandled = new TaskCompletionSource<>();
    public final List<String> breadcrumbs = new ArrayList<>();
    public final List<String> pendingReports = new ArrayList<>();

    /** Keeps one breadcrumb, dropping the oldest beyond {@link #MAX_BREADCRUMBS}. */
    public synchronized void addBreadcrumb(String line) {
        breadcrumbs.add(line);
        // The loop drops from the front, so adding a 65th line removes the first one and the list
        // stays at 64.
        while (breadcrumbs.size() > MAX_BREADCRUMBS) {
            breadcrumbs.remove(0);
        }
    }

    /** Gets the controller ready to send: the breadcrumbs so far go with the next report. */
    public static void prepare(CrashController controller) {
        synchronized (controller) {
            // No report is queued when there are no breadcrumbs; the breadcrumbs themselves stay
            // in the list after being joined.
            if (!controller.breadcrumbs.isEmpty()) {
                // Joins the lines with newlines into one string; for example, breadcrumbs "10 a"
                // and "20 b" become one report of two lines.
                controller.pendingReports.add(String.join("\n", controller.breadcrumbs));
            }
        }
    }

    /** The queue the crash log's work runs on, one task after another. */
    public static final class Workers {
        public final WorkerQueue queue = new WorkerQueue();
    }

    /** Sends the waiting reports (to the log; the app has no report server). */
    public static final class ReportManager {
        public final CrashController controller;

        public ReportManager(CrashController controller) {
            this.controller = controller;
        }

        public void sendReports(Object settings, WorkerQueue queue) {
            // The send happens only when the queue runs the task, so reports prepared before then
            // are included.
            queue.submit(() -> {
                // Takes the same lock as addBreadcrumb and prepare, so the list cannot change
                // while it is iterated and cleared.
                synchronized (controller) {
                    for (String report : controller.pendingReports) {
                        Log.i("FirebaseCrashlytics", "Report:\n" + report);
                    }
                    // Clearing after logging means each report is written out once.
                    controller.pendingReports.clear();
                }
            });
        }
    }
}
