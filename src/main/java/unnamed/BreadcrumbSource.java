/*
 * Single-method contract: an implementation is handed, through registerEventReceiver, the handler
 * it reports to.
 */
package unnamed;

/** Something that reports analytics events to the breadcrumb handler registered with it. */
public interface BreadcrumbSource {
    void registerEventReceiver(BreadcrumbHandler handler);
}
