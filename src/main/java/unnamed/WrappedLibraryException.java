/*
 * Unchecked exception that wraps a thrown cause under a fixed message.
 */
package unnamed;

public final class WrappedLibraryException extends RuntimeException {
    public WrappedLibraryException(Throwable th) {
        super("Unexpected exception thrown by non-Glide code", th);
    }
}
