/*
 * Immutable pair of an int column count and a float spacing.
 */
package unnamed;

public final class LayoutSpec {

    public final int columns;
    public final float spacing;

    public LayoutSpec(int columns, float spacing) {
        this.columns = columns;
        this.spacing = spacing;
    }
}
