package unnamed;

import java.io.Serializable;

/**
 * A serializable holder of a byte array.
 */
public final class ByteArrayWrapper extends ByteSourceBase implements Serializable {

  public final byte[] bytes;

  public ByteArrayWrapper(byte[] bytes) {
    // The base is given 0. What that means is decided in ByteSourceBase.
    super(0);
    // Null check.
    bytes.getClass();
    // The array is stored as given, without copying, so later changes by the caller show through.
    this.bytes = bytes;
  }
}
