/*
 * Single-method contract that exposes the ServiceProxy behind a connected remote client.
 */
package unnamed;

/**
 * A connected client of a remote service, giving the proxy the service's calls go through.
 */
public interface RemoteClient {
    ServiceProxy serviceInterface();
}
