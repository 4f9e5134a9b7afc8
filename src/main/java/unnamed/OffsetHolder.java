/*
 * Plain mutable fields that start at 0 and are read and written directly.
 */
package unnamed;

/**
 * A horizontal and vertical offset, in pixels.
 */
public final class OffsetHolder {
    public float offsetX;
    public float offsetY;
}
