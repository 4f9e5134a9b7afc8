/*
 * Subclass of yj that adds two public, mutable int index fields.
 */
package unnamed;

public final class ExtraFieldsHolder extends yj {
    public int primaryIndex;
    public int secondaryIndex;
}
