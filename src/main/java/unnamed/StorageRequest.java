/*
 * Holds what the steps of one read share: the steps run on executor and take the URI from
 * uriFuture, while subclasses supply the actual reading and writing.
 */
package unnamed;

import android.net.Uri;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;

/**
 * A read of stored data at a URI that arrives as a future: the executor for its steps, the URI,
 * and the recovery to use (a PresentValue of a RecoveryConfig, or AbsentValue for none).
 * Subclasses read and write the data itself.
 */
public abstract class StorageRequest {
    public final TaskExecutor executor;
    /**
     * Steps take its value without waiting, so it must have completed before any step runs.
     */
    public final ListenableFuture uriFuture;
    public final Object recovery;

    protected StorageRequest(TaskExecutor executor, ListenableFuture uriFuture, Object recovery) {
        this.executor = executor;
        this.uriFuture = uriFuture;
        this.recovery = recovery;
    }

    /** Reads and returns the data stored at uri. */
    public abstract Object process(Uri uri) throws IOException;

    /** Replaces the data stored at uri with value. */
    public abstract void write(Uri uri, Object value) throws IOException;
}
