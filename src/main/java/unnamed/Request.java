/*
 * One operation run against a ResourceProvider that is supplied when it executes.
 */
package unnamed;

/**
 * A request for a resource, carried out against the provider that serves it.
 */
public interface Request {
    void execute(ResourceProvider provider);
}
