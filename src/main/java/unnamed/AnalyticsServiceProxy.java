/*
 * Pairs a remote binder with the measurement service's interface descriptor by passing both to
 * ServiceProxy. It adds no methods of its own.
 */
package unnamed;

import android.os.IBinder;

/**
 * Proxy of the remote analytics measurement service.
 */
public final class AnalyticsServiceProxy extends ServiceProxy {
    public static final String DESCRIPTOR = "com.google.android.gms.measurement.internal.IMeasurementService";

    public AnalyticsServiceProxy(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
