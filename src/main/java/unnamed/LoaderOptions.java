/*
 * Carries the EncodeOptions a loader is built with.
 */
package unnamed;

/** Options a loader is built with. */
public final class LoaderOptions {
    public final EncodeOptions options;

    public LoaderOptions(EncodeOptions options) {
        this.options = options;
    }
}
