/*
 * Callback receiving an event's origin, name, parameters and timestamp in milliseconds.
 */
package unnamed;

import android.os.Bundle;

public interface EventCallback {
   void onEvent(String origin, String name, Bundle params, long timestampMillis);
}
