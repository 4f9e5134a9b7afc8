/*
 * Callback contract: an implementer gets each event's origin, name and parameters in one call.
 */
package unnamed;

import android.os.Bundle;

/**
 * Receives an analytics event: its origin, name and parameters.
 */
public interface AnalyticsEventListener {
    void onAnalyticsEvent(String origin, String name, Bundle params);
}
