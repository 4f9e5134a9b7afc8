/*
 * Abstract Binder that also implements rm3 and IInterface and adds one zero constant.
 */
package unnamed;

import android.os.Binder;
import android.os.IInterface;

public abstract class ServiceStub extends Binder implements rm3, IInterface {
    public static final int NO_TRANSACTION = 0;
}
