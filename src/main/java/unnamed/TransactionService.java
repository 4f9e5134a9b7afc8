/*
 * The single method is a Binder call; declaring RemoteException lets callers handle the remote
 * process dying or failing during the call.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.internal.TelemetryData;

/**
 * Play services' client telemetry service (IClientTelemetryService): takes the telemetry of the
 * app's API calls in one one-way request. {@link TransactionProxy} is its Binder proxy.
 */
public interface TransactionService extends IInterface {
    void sendRequest(TelemetryData request) throws RemoteException;
}
