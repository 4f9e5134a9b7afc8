/*
 * Turns a fatal exception into one stored "crash" event whose payload is the thread name plus the
 * full stack trace in UTF-8, and also writes it to the system log.
 */
package unnamed;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;

/**
 * Handles crashes: records each fatal exception as a "crash" event in the event store, on the
 * background worker (backgroundWorker.worker), and waits for it there (ServiceHub type with a
 * CrashHandler target).
 */
public final class CrashHandler {
    /** Holds the worker crash handling is queued on. */
    public static final class WorkerRef {
        /**
         * Held as Object, though the only constructor accepts a BackgroundWorker.
         */
        public final Object worker;

        public WorkerRef(BackgroundWorker worker) {
            this.worker = worker;
        }
    }

    public final WorkerRef backgroundWorker;

    public CrashHandler(BackgroundWorker worker) {
        this.backgroundWorker = new WorkerRef(worker);
    }

    /** Records the fatal exception thrown on thread at timestampMillis. */
    public void writeFatal(long timestampMillis, Throwable throwable, Thread thread, EventStore store) {
        // The trace is built in memory so it can be stored as bytes; flushing before toString
        // makes sure everything written through the PrintWriter is in trace.
        StringWriter trace = new StringWriter();
        PrintWriter writer = new PrintWriter(trace);
        writer.println("Thread: " + thread.getName());
        throwable.printStackTrace(writer);
        writer.flush();
        // The stored text starts with a line such as "Thread: main", followed by what
        // printStackTrace writes, causes included.
        store.record("crash", timestampMillis, trace.toString().getBytes(StandardCharsets.UTF_8));
        // The log call comes after recording, so if the store throws, nothing is logged.
        Log.e("CrashHandler", "Recorded fatal exception from thread " + thread.getName(), throwable);
    }
}
