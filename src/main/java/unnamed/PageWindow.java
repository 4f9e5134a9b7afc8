/*
 * Mutable holder for a first and last index plus two flags, with no logic of its own.
 */
package unnamed;

public final class PageWindow {
    public int firstIndex;
    public int lastIndex;
    public boolean isFull;
    public boolean isEmpty;
}
