/*
 * Hands back the wrapped binder from asBinder and sends no transaction itself; subclasses can use
 * remote and descriptor to build their calls.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Client side of a remote service interface: the binder calls go to, and the interface
 * descriptor every call's parcel starts with.
 */
public class ServiceProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public ServiceProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
