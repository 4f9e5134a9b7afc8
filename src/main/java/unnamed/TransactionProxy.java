package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class TransactionProxy extends BaseBinderProxy implements TransactionService {
    public TransactionProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    @Override
    public final void sendRequest(TransactionRequest request) throws RemoteException {
        Parcel data = obtainData();
        ParcelCodec.write(data, request);
        sendTransaction(data);
    }
}
