/*
 * Transform step that maps a Throwable to another future through an AsyncMapper. doTransform calls
 * the mapper and rejects a null result through checkResult. setResult then passes the returned
 * future to setValue.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;

public final class AsyncTransformFuture extends TransformFuture {
    @Override
    public final void setResult(Object obj) {
        setValue((ListenableFuture) obj);
    }

    @Override
    public final Object doTransform(Object obj, Throwable th) throws IOException {
        AsyncMapper asyncMapper = (AsyncMapper) obj;
        ListenableFuture apply = asyncMapper.apply(th);
        IntentExtras.checkResult(apply, "AsyncFunction.apply returned null instead of a Future. Did you mean to return immediateFuture(null)? %s", asyncMapper);
        return apply;
    }

    public AsyncTransformFuture(ListenableFuture listenableFuture, Class cls, Object obj) {
        super(listenableFuture, cls, obj);
    }
}
