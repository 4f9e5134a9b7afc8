/*
 * Static holder only: the private constructor blocks instances, and bufferRef lets callers swap
 * one byte array in and out atomically.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** Byte buffer helpers; bufferRef keeps one reusable temporary buffer. */
public final class ByteBufferUtil {
    public static final AtomicReference<byte[]> bufferRef = new AtomicReference<>();

    private ByteBufferUtil() {
    }
}
