/*
 * Both dispatchers are read once, when the class loads, and then shared. Dispatchers.getMain needs
 * a main dispatcher, such as Android's, present at runtime.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The coroutine dispatchers the code runs work on: defaultDispatcher for CPU work (Dispatchers.Default)
 * and main for the UI thread.
 */
public final class DispatcherProvider {
    public static final CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
    public static final CoroutineDispatcher main = Dispatchers.getMain();

    private DispatcherProvider() {
    }
}
