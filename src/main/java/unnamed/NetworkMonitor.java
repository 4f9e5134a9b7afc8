/*
 * Tracks whether the device is online and tells the registered ConnectivityListener objects when
 * that changes. start reads the state once, then registers a default-network callback whose events
 * are posted to the main thread. There, post compares each event with connected, so only real
 * changes reach listeners. stop unregisters the callback. listeners is a plain list that screens
 * add themselves to and remove themselves from.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * App-wide watcher of the device's connection. It keeps the default-network callback registered
 * while the app lives and tells every ConnectivityListener in {@code listeners} when the device
 * goes online or offline; screens add themselves to the list and remove themselves when they end.
 */
public final class NetworkMonitor {
    public final Context context;
    public final ArrayList listeners = new ArrayList();
    public boolean connected;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ConnectivityManager.NetworkCallback callback;

    public NetworkMonitor(Context context) {
        // The application context is kept where one exists, so the monitor does not hold an
        // activity alive.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Reads the current state and starts watching for changes. */
    public final void start() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return;
        }
        connected = isOnline(manager);
        callback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                post(true);
            }

            @Override
            public void onLost(Network network) {
                // Losing the default network need not mean offline, so the state is read again,
                // e.g. mobile data may still serve after Wi-Fi drops.
                post(isOnline(manager));
            }
        };
        try {
            manager.registerDefaultNetworkCallback(callback);
        } catch (RuntimeException e) {
            // Without permission or service the state read above stays as it was.
            callback = null;
        }
    }

    public final void stop() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // This does nothing when start never ran or its registration failed.
        if (manager != null && callback != null) {
            manager.unregisterNetworkCallback(callback);
        }
        callback = null;
    }

    public final boolean isConnected() {
        return connected;
    }

    /** Listeners hear of a change on the main thread, once per change of state. */
    private void post(boolean online) {
        mainHandler.post(() -> {
            // For example, after two onAvailable events in a row, the second finds connected
            // already true and tells no one.
            if (online == connected) {
                return;
            }
            connected = online;
            // A copy, so a listener may remove itself while being told.
            for (Object listener : new ArrayList(listeners)) {
                ((ConnectivityListener) listener).onConnectionChanged(online);
            }
        });
    }

    private static boolean isOnline(ConnectivityManager manager) {
        Network network = manager.getActiveNetwork();
        if (network != null) {
            NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
            if (capabilities != null) {
                // When capabilities are known, the internet capability decides. Otherwise the
                // older NetworkInfo reading below is used.
                return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            }
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
