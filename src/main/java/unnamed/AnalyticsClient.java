/*
 * Both methods lock on the client, so events recorded from several threads are kept in one order
 * and eventNames never reads the list mid-change.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's analytics client. There is no analytics backend in this build, so each event is kept
 * in memory (the most recent MAX_EVENTS) and written to the debug log.
 */
public final class AnalyticsClient {
    public static final int MAX_EVENTS = 100;
    private final List<Object[]> events = new ArrayList<>();

    /** Records an event under its origin ("app", "auto", ...) with its parameters. */
    public synchronized void logEventInternal(String origin, String name, Bundle params) {
        // Removing the oldest entry before adding caps the list at MAX_EVENTS: the 101st event
        // pushes out the first.
        if (events.size() == MAX_EVENTS) {
            events.remove(0);
        }
        // The bundle is copied, so later changes by the caller don't alter the stored event. A
        // null bundle is stored as an empty one.
        events.add(new Object[] {origin, name, params == null ? new Bundle() : new Bundle(params)});
        if (Log.isLoggable("Analytics", Log.DEBUG)) {
            // Logs the caller's original bundle, and only when the "Analytics" tag is loggable at
            // DEBUG.
            Log.d("Analytics", "Logging event: origin=" + origin + ", name=" + name + ", params=" + params);
        }
    }

    /** The names of the events recorded so far, oldest first. */
    public synchronized List<String> eventNames() {
        // Builds a new list on each call, so callers can change it without touching the stored
        // events.
        List<String> names = new ArrayList<>();
        for (Object[] event : events) {
            names.add((String) event[1]);
        }
        return names;
    }
}
