/*
 * One shared instance; its isSuccess is always false.
 */
package unnamed;

/**
 * A receiver did not take the event.
 */
public enum DispatchFailure implements DispatchResult {
    INSTANCE;

    @Override
    public boolean isSuccess() {
        return false;
    }
}
