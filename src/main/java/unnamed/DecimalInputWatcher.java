/*
 * A DecimalWatcherBase that only enforces the limits; an accepted edit triggers no further action.
 */
package unnamed;

/**
 * A number-field watcher of the tax and shipping dialogs: it only keeps the field within the
 * limits of {@link DecimalWatcherBase}; the dialog reads the value when it is saved.
 */
public final class DecimalInputWatcher extends DecimalWatcherBase {
    public DecimalInputWatcher() {
    }

    @Override
    protected void onAccepted(String text) {
    }
}
