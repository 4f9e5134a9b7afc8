/*
 * Forwards each logEvent call, with its arguments unchanged, to AnalyticsClient.logEventInternal,
 * so events end up in the client's capped in-memory list.
 */
package unnamed;

import android.os.Bundle;

/**
 * The analytics connector over the app's AnalyticsClient.
 */
public final class AnalyticsConnectorImpl implements AnalyticsConnector {
    public final AnalyticsClient client;

    public AnalyticsConnectorImpl(AnalyticsClient client) {
        this.client = client;
    }

    @Override
    public void logEvent(String origin, String name, Bundle params) {
        client.logEventInternal(origin, name, params);
    }
}
