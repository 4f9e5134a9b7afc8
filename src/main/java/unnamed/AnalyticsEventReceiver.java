/*
 * Implementers supply logEvent; the default method lets a caller pass only the bundle.
 */
package unnamed;

import android.os.Bundle;

/**
 * Receives the app's analytics events (name and parameters), e.g. to keep them as breadcrumbs of
 * the crash log. logAnalyticsEvent takes the name from the bundle's "name" entry.
 */
public interface AnalyticsEventReceiver {
    void logEvent(Bundle params, String name);

    default void logAnalyticsEvent(Bundle params) {
        // A bundle without a "name" string passes null as the name.
        logEvent(params, params.getString("name"));
    }
}
