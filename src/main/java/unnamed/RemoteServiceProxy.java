/*
 * Binder proxy that passes the binder, descriptor string and int straight to BaseBinderProxy.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteServiceProxy extends BaseBinderProxy {
    public RemoteServiceProxy(IBinder binder, String s, int i) {
        super(binder, s, i);
    }
}
