/*
 * Holds the latest event as an ordinary LiveData value; emit forwards to i, so events posted from
 * background threads may merge.
 */
package unnamed;

/**
 * A {@link LiveData} that carries one-off events, such as an intent for the screen to start;
 * {@link #emit} delivers from any thread.
 */
public class LiveEvent<T> extends LiveData<T> {
    public LiveEvent() {
        super();
    }

    /** Sends the event to the active observers (on the main thread, posted from elsewhere). */
    public final void emit(T event) {
        i(event);
    }
}
