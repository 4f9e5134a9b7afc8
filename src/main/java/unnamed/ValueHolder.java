/*
 * Wraps an EmptyValue and delegates equality and text to it. EMPTY is a shared holder built around
 * a new EmptyValue.
 */
package unnamed;

public final class ValueHolder {
    public static final SizePool SIZE_POOL = new SizePool(25);
    public static final ValueHolder EMPTY = new ValueHolder(new EmptyValue());

    public final EmptyValue holder;

    public ValueHolder(EmptyValue emptyValue) {
        this.holder = emptyValue;
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof ValueHolder) && ((ValueHolder) other).holder.equals(this.holder);
    }

    @Override
    public final int hashCode() {
        // Uses the bitwise complement of the wrapped hash, so a wrapped hash of 0 gives -1. Equal
        // holders wrap equal values, so they still hash alike.
        return ~this.holder.hashCode();
    }

    @Override
    public final String toString() {
        return this.holder.toString();
    }
}
