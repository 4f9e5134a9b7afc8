/*
 * Builds the process-wide services once in onCreate and hands the same instances out through its
 * getters, so every screen shares one network monitor and one billing connection through its
 * application object. The network monitor is started and the billing connection opened straight
 * away. onTerminate stops the monitor and ends the billing connection.
 */
package com.galvenix.purchaseorderapp;

import android.app.Application;

import androidx.work.Configuration;

import unnamed.BillingManager;
import unnamed.InAppBillingManager;
import unnamed.NetworkMonitor;

/**
 * The application the manifest names. It owns the app-wide services the screens reach through
 * their application: the network monitor (with its listener list), the billing client that knows
 * the premium state, the products and their prices, and the in-app billing manager that carries
 * purchase updates to the screens listening and opens the paywall. It also gives WorkManager its
 * configuration, so WorkManager starts on first use (the scheduled backup).
 */
public final class PurchaseOrderMakerApp extends Application implements Configuration.Provider {
    private NetworkMonitor networkMonitor;
    private BillingManager billingClient;
    private InAppBillingManager inAppBillingManager;

    @Override
    public void onCreate() {
        super.onCreate();
        networkMonitor = new NetworkMonitor(this);
        networkMonitor.start();
        // Must be created before the billing client, because the billing client is constructed
        // with it. This same instance is what getInAppBillingManager hands out.
        inAppBillingManager = new InAppBillingManager(this);
        billingClient = new BillingManager(this, inAppBillingManager);
        billingClient.startConnection();
    }

    public NetworkMonitor getNetworkMonitor() {
        return networkMonitor;
    }

    /** The billing client: premium state, free-use gates, products, prices, acknowledgement. */
    public BillingManager getBillingClient() {
        return billingClient;
    }

    /** The same billing client, under the name the purchase flow uses. */
    public BillingManager billingManager() {
        return billingClient;
    }

    public InAppBillingManager getInAppBillingManager() {
        return inAppBillingManager;
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        // A default configuration with nothing customised. The provider only lets WorkManager
        // build itself from this application on first use.
        return new Configuration.Builder().build();
    }

    @Override
    public void onTerminate() {
        // Android calls onTerminate only in emulated process environments, so on a real device
        // these stops may never run.
        if (networkMonitor != null) {
            networkMonitor.stop();
        }
        if (billingClient != null) {
            billingClient.endConnection();
        }
        super.onTerminate();
    }
}
