/*
 * The read contract used while parsing a header. readByte returns a short and readUnsignedShort an
 * int, so unsigned values fit without going negative.
 */
package unnamed;

import java.io.IOException;

/**
 * Reads an image header's bytes in order (Glide's image header parser reader): single unsigned
 * bytes, big-endian unsigned shorts, runs of bytes and skips.
 */
public interface HeaderByteReader {
    short readByte() throws IOException;

    int readUnsignedShort() throws IOException;

    int read(int byteCount, byte[] target) throws IOException;

    long skip(long total) throws IOException;
}
