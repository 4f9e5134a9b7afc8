/*
 * Single-method contract for sending an event; AnalyticsConnectorImpl forwards it to
 * AnalyticsClient.
 */
package unnamed;

import android.os.Bundle;

/**
 * Connects a component to analytics: logs an event with its origin, name and parameters.
 */
public interface AnalyticsConnector {
    void logEvent(String origin, String name, Bundle params);
}
