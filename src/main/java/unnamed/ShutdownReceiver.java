/*
 * On any broadcast, calls disconnect on every value in Connections.connections while holding
 * Connections.lock, then unregisters itself through the context given at construction, so one
 * registration handles only the first broadcast it receives.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.atomic.AtomicReference;

/**
 * On receipt, notifies every registered instance and then unregisters itself.
 */
public final class ShutdownReceiver extends BroadcastReceiver {
  public static final AtomicReference current = new AtomicReference<>();
  public final Context context;

  public ShutdownReceiver(Context context) {
    this.context = context;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    synchronized (Connections.lock) {
      for (Connections connection : (Iterable<Connections>) Connections.connections.values()) {
        connection.disconnect();
      }
    }
    this.context.unregisterReceiver(this);
  }
}
