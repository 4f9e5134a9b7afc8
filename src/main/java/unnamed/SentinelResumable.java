/*
 * Kotlin continuation with two shared instances selected by kind. COMPLETED (kind 0) rejects both
 * getContext and resumeWith with an IllegalStateException and returns the same message from
 * toString. NO_OP (kind 1) supplies the empty coroutine context and ignores any value it is
 * resumed with.
 */
package unnamed;

public final class SentinelResumable implements kotlin.coroutines.Continuation {
    public static final SentinelResumable COMPLETED = new SentinelResumable(0);
    public static final SentinelResumable NO_OP = new SentinelResumable(1);
    public final int kind;

    public SentinelResumable(int n) {
        this.kind = n;
    }

    private final void discard(Object object) {
    }

    @Override
    public final kotlin.coroutines.CoroutineContext getContext() {
        switch (this.kind) {
            default: {
                return kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
            }
            case 0: {
                throw new IllegalStateException("This continuation is already complete");
            }
        }
    }

    @Override
    public final void resumeWith(Object object) {
        // Kinds other than 0 and 1 match no case, so the method returns without effect; only kind
        // 0 throws.
        switch (this.kind) {
            case 1: {
                return;
            }
            case 0: {
                throw new IllegalStateException("This continuation is already complete");
            }
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 0: {
                return "This continuation is already complete";
            }
        }
    }
}
