/*
 * Mutable holder for a count, an index and a float ratio.
 */
package unnamed;

public final class ScaleState {
    public int count;
    public int index;
    public float ratio;
}
