/*
 * Wraps a remote service's binder for one-way calls. A caller gets a Parcel from obtainData,
 * writes its arguments after the interface token, then hands the Parcel to sendTransaction, which
 * sends it under the fixed transaction code and recycles it. The Parcel must not be used after
 * sendTransaction returns.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base of the app's Binder proxies to a remote service: the service's binder, its interface
 * descriptor and the transaction code its requests go under. obtainData starts a request Parcel
 * with the interface token; sendTransaction sends it one-way under that code and recycles it.
 */
public abstract class BaseBinderProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;
    public final int transactionCode;

    public BaseBinderProxy(IBinder binder, String descriptor, int transactionCode) {
        this.binder = binder;
        this.descriptor = descriptor;
        this.transactionCode = transactionCode;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    public final Parcel obtainData() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    public final void sendTransaction(Parcel data) throws RemoteException {
        try {
            // FLAG_ONEWAY with a null reply Parcel makes the call return without waiting for the
            // service, so no result or remote error comes back.
            binder.transact(transactionCode, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
