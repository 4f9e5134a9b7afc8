/*
 * Base class for service clients. Subclasses supply the scopes and the request for the remote
 * interface. connectionFailedListener is a public mutable field that callers set directly.
 */
package unnamed;

import java.util.Set;

/**
 * A client of a remote Google service: once bound (ServiceHub type 9 reports the binding), it asks
 * the service for its interface with the scopes it needs; a failed binding goes to
 * connectionFailedListener.
 */
public abstract class GmsClient {
    public ResultCallback connectionFailedListener;

    /** The OAuth scopes the client's calls need. */
    public abstract Set getScopes();

    /** Asks the bound service for its interface, for the account of accountAccessor (null: the default). */
    public abstract void getRemoteService(Object accountAccessor, Set scopes);
}
