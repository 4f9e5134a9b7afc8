package unnamed;

import com.google.common.util.concurrent.AsyncCallable;

/**
 * Starts a piece of asynchronous work and returns the future of its result (Guava's AsyncCallable).
 */
public interface AsyncTaskCallable extends AsyncCallable<Object> {
}
