/*
 * Single-method contract; the caller picks the tag length on each call.
 */
package unnamed;

/** Computes an authentication tag of the given size in bytes over data (a PRF/MAC). */
public interface TagComputer {
    byte[] computeTag(int size, byte[] data);
}
