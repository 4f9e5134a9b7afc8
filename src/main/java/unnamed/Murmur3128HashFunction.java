/*
 * Represents the 128-bit Murmur3 hash with a fixed seed of 0; all instances compare equal and
 * share one class-based hash code.
 */
package unnamed;

import java.io.Serializable;

public final class Murmur3128HashFunction extends HashFunctionBase implements Serializable {
  public static final int seed = 0;

  static {
    // Reading the field forces HashSeeds to initialize.
    int defaultSeed = HashSeeds.defaultSeed;
  }

  @Override
  public boolean equals(Object object) {
    if (object instanceof Murmur3128HashFunction) {
      return true;
    } else {
      return false;
    }
  }
  @Override
  public int hashCode() {
    return getClass().hashCode();
  }
  @Override
  public String toString() {
    // Renders as Hashing.murmur3_128(0).
    return "Hashing.murmur3_128(" + seed + ")";
  }
}
