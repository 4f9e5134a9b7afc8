/*
 * Adapts a no-argument step to FinishCallback: onFinished runs call() and drops its result.
 */
package unnamed;

/**
 * A step to run once something else has finished (Kotlin's {@code () -> Unit}): call() runs it
 * and gives back Unit. As a {@link FinishCallback} it can be what runs after the home screen's
 * update check (RateAppPrompt, the launch-count rating prompt).
 */
public interface Action extends FinishCallback {

    Object call();

    @Override
    default void onFinished() {
        call();
    }
}
