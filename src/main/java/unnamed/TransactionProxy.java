/*
 * Binder proxy for TransactionService whose sendRequest packs a TelemetryData request into a
 * parcel and sends it through the base proxy's transaction.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.TelemetryData;

public final class TransactionProxy extends BaseBinderProxy implements TransactionService {
    public TransactionProxy(IBinder iBinder, String str, int i) {
        // Passes the binder, the string and the int unchanged to BaseBinderProxy.
        super(iBinder, str, i);
    }

    @Override
    public final void sendRequest(TelemetryData request) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtil.writeOptional(data, request);
        sendTransaction(data);
    }
}
