/*
 * Each step first takes the already completed URI, then reads or writes through its
 * StorageRequest; an exception from those calls fails the future that the chain returns.
 */
package unnamed;

import android.net.Uri;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * One step of a storage read with recovery. Step 1 reads the data again; step 2 writes the step's
 * input (the seed value) over the stored data.
 */
public final class StorageStep implements AsyncFunction<Object, Object> {
    public final StorageRequest request;
    public final int step;

    public StorageStep(StorageRequest request, int step) {
        this.request = request;
        this.step = step;
    }

    @Override
    public ListenableFuture<Object> apply(Object input) throws Exception {
        Uri uri = (Uri) FutureUtils.getDoneValue(request.uriFuture);
        if (step == 2) {
            request.write(uri, input);
            // The seed is returned as the step's result, so the next step sees the written value
            // without reading it back.
            return FutureUtils.immediate(input);
        }
        // Any step number other than 2 reads the data.
        return FutureUtils.immediate(request.process(uri));
    }
}
