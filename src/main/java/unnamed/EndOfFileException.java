/*
 * Has a fixed message, so callers can catch running out of data separately from other IO failures
 * by its type.
 */
package unnamed;

import java.io.IOException;

/**
 * Thrown by a {@link HeaderByteReader} asked for a byte past the end of its data (Glide's image
 * header reader's end-of-file signal).
 */
public final class EndOfFileException extends IOException {
    public EndOfFileException() {
        super("Unexpectedly reached end of a file");
    }
}
