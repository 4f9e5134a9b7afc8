/*
 * Holds one constant, UTF-8, so everything that writes or reads those sections uses the same
 * encoding.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The character set the app's own files (the backup's JSON sections) are written in. */
public final class Encodings {
    public static final Charset charset = StandardCharsets.UTF_8;

    private Encodings() {
    }
}
