/*
 * Marker type with no instances, used only as an executor qualifier.
 */
package unnamed;

/** Qualifier of the default (background) executor among the shared executors. */
public final class DefaultExecutorTag {
    private DefaultExecutorTag() {
    }
}
