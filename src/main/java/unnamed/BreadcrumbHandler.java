/*
 * Only keeps the CrashController passed at construction in a final public field; it has no methods
 * of its own.
 */
package unnamed;

/** Writes breadcrumbs (short event records) into the crash log of {@link #core}. */
public final class BreadcrumbHandler {
    public final CrashController core;

    public BreadcrumbHandler(CrashController core) {
        this.core = core;
    }
}
