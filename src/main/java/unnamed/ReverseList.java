/*
 * A reversed view over another ImmutableSequence that maps each index to size - 1 - index instead
 * of copying elements.
 */
package unnamed;

public final class ReverseList extends ImmutableSequence {
    public final transient ImmutableSequence original;

    public ReverseList(ImmutableSequence original) {
        this.original = original;
    }

    @Override // java.util.Collection, java.util.List
    public final boolean contains(Object obj) {
        return this.original.contains(obj);
    }

    /**
     * Reversing again returns the wrapped list itself, not a wrapper around a wrapper.
     */
    @Override // unnamed.ImmutableSequence
    public final ImmutableSequence reverse() {
        return this.original;
    }

    @Override // java.util.List
    public final Object get(int i) {
        ImmutableSequence list = this.original;
        // Example: with size 5, get(0) reads original.get(4).
        ColumnIndexes.checkElementIndex(i, list.size());
        return list.get((list.size() - 1) - i);
    }

    @Override // java.util.List
    public final ImmutableSequence subList(int i, int i2) {
        ImmutableSequence list = this.original;
        ColumnIndexes.checkPositionIndexes(i, i2, list.size());
        // The range [i, i2) of the view is [size - i2, size - i) of the original, reversed; with
        // size 5, subList(1, 3) takes original indexes 2 and 3.
        return list.subList(list.size() - i2, list.size() - i).reverse();
    }

    @Override // java.util.List
    public final int indexOf(Object obj) {
        ImmutableSequence list = this.original;
        // The first match in the view is the last match in the original: for [a, b, a],
        // lastIndexOf(a) is 2, so indexOf gives 0.
        int iLastIndexOf = list.lastIndexOf(obj);
        if (iLastIndexOf < 0) {
            return -1;
        }
        return (list.size() - 1) - iLastIndexOf;
    }

    @Override // java.util.List
    public final int lastIndexOf(Object obj) {
        ImmutableSequence list = this.original;
        int iIndexOf = list.indexOf(obj);
        if (iIndexOf < 0) {
            return -1;
        }
        return (list.size() - 1) - iIndexOf;
    }

    @Override // java.util.Collection, java.util.List
    public final int size() {
        return this.original.size();
    }
}
