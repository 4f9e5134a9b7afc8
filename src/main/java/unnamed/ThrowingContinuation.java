/*
 * FlowCollector whose emit never emits; instead it throws the stored Throwable, checked or not,
 * unchanged.
 */
package unnamed;

public final class ThrowingContinuation implements kotlinx.coroutines.flow.FlowCollector {
    public final Throwable exception;

    public ThrowingContinuation(Throwable th) {
        this.exception = th;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        try {
            // If exception is null, this throw raises NullPointerException instead.
            throw this.exception;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        // The cast to T is erased, so it checks nothing and th leaves as is.
        throw (T) th;
    }
}
