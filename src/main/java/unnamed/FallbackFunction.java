/*
 * An async fallback that always ends in a failed future and never in a value. Only the
 * constructor's kind and original decide which Throwable the caller sees.
 */
package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * The fallback of a failed recovery. Kind 5 fails with the original failure it was built with, so
 * the caller sees why the first read failed; any other kind fails with the new failure.
 */
public final class FallbackFunction implements AsyncFunction<Throwable, Object> {
    public final int kind;
    public final Throwable original;

    public FallbackFunction(int kind, Throwable original) {
        this.kind = kind;
        this.original = original;
    }

    @Override
    public ListenableFuture<Object> apply(Throwable failure) {
        // For kind 5 the failure passed in is dropped. If the retry failed with a timeout and
        // original was an IO error, the IO error is what comes out.
        return FutureUtils.immediateFailure(kind == 5 ? original : failure);
    }
}
