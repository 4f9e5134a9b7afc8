/*
 * Holds the charset used to encode and decode protobuf strings.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Constants of the protobuf runtime: strings are UTF-8. */
public final class ProtoInternal {
    public static final Charset CHARSET = StandardCharsets.UTF_8;
    /**
     * A second name for the same Charset object.
     */
    public static final Charset charset = CHARSET;

    private ProtoInternal() {
    }
}
