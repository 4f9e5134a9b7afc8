package unnamed;

import android.content.ServiceConnection;

/**
 * A service connection the connection tracker does not keep track of: it is bound and unbound as
 * given (ServiceHub.bindTracked/unbind).
 */
public interface UntrackedConnection extends ServiceConnection {
}
