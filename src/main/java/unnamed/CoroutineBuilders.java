/*
 * Holds no state and cannot be instantiated; its static calls resolve to the inherited
 * CoroutineLauncher methods.
 */
package unnamed;

/**
 * The coroutine builders (launch, async, ...) under the name part of the code uses; the same
 * methods as {@link CoroutineLauncher}, e.g. CoroutineBuilders.launch(scope, null, null, block, 3).
 */
public final class CoroutineBuilders extends CoroutineLauncher {
    private CoroutineBuilders() {
    }
}
