package unnamed;

import java.util.Arrays;
import java.util.function.BiFunction;

/** Returns the second argument when it equals {@code expected}, otherwise {@code expected}. */
public final class ByteArrayMerger implements BiFunction {
  public final byte[] expected;

  public ByteArrayMerger(byte[] expected) {
    this.expected = expected;
  }

  @Override
  public final Object apply(Object newValue, Object oldValue) {
    byte[] oldBytes = (byte[]) oldValue;
    // Compares by content. On a match the old array instance is kept, so callers see an unchanged
    // reference.
    if (Arrays.equals(oldBytes, expected)) {
      return oldBytes;
    }
    // Either way, the result has the same content as expected. Only the instance returned differs.
    return expected;
  }
}
