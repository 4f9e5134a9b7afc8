/*
 * Mutable x and y float pair; both constructors leave them zero.
 */
package unnamed;

public final class FloatOffset {
     public float x;
    public float y;

    public FloatOffset() {
    }

    /**
     * The variant argument is ignored; this behaves like the no-argument constructor.
     */
    public FloatOffset(int variant) {
    }
}
