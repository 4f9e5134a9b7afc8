/*
 * Binder interface with one no-argument call that may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteCallable extends IInterface {
    void execute() throws RemoteException;
}
