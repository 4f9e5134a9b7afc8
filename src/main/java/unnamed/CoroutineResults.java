/*
 * Builds failure results from Java, which has no direct way to reach Kotlin's Result.failure.
 */
package unnamed;

import kotlin.ResultKt;

/**
 * The raw form of a failed coroutine step result (what Kotlin passes to invokeSuspend for a
 * failure, and what ResultKt.throwOnFailure rethrows): Kotlin code cannot make it itself.
 */
public final class CoroutineResults {

    private CoroutineResults() {
    }

    public static Object failure(Throwable exception) {
        // The exception is wrapped, not thrown; it is thrown only when a later throwOnFailure sees
        // this value.
        return ResultKt.createFailure(exception);
    }
}
