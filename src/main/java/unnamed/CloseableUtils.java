package unnamed;

import java.io.Closeable;

/**
 * Kotlin's closeFinally (what `use` does): closes the resource after a failure without losing
 * that failure, adding a failure of close to it as suppressed.
 */
public final class CloseableUtils {
    private CloseableUtils() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
