/*
 * A shared SignalListener whose onSignal does nothing, for callers that need a listener.
 */
package unnamed;

public final class NoOpListener implements SignalListener {
    public static final NoOpListener INSTANCE = new NoOpListener();

    @Override
    public void onSignal() {
    }
}
