/*
 * Walks the slots of an ArrayMapBuilder, and kind chooses the result: 0 yields an EntryRef for the
 * slot, 1 yields the key, and any other value yields the value. The constructor snapshots the
 * builder's modCount, and each next first checks it for concurrent changes. Each next then
 * bounds-checks index against length, records the slot in lastIndex, moves index on and calls
 * advance.
 */
package unnamed;

import java.util.Iterator;

public final class IndexedIterator extends BuilderIterator implements Iterator, MappedMarker {
    public final int kind;

    public IndexedIterator(ArrayMapBuilder elements, int kind) {
        super(0);
        this.kind = kind;

        this.owner = (Object) elements;
        // -1 means no element has been returned yet.
        this.lastIndex = -1;
        // The snapshot that checkForComodification compares against the builder.
        this.expectedModCount = elements.modCount;
        this.advance();
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                this.checkForComodification();
                int i = this.index;
                ArrayMapBuilder builder = (ArrayMapBuilder) this.owner;
                // An index at or past length throws NoSuchElementException through the helper; the
                // following return null runs only if the helper returns.
                if (i < builder.length) {
                    this.index = i + 1;
                    this.lastIndex = i;
                    EntryRef value = new EntryRef(builder, i);
                    this.advance();
                    return value;
                } else {
                    Preconditions.throwNoSuchElement();
                    return null;
                }
            case 1:
                this.checkForComodification();
                i = this.index;
                builder = (ArrayMapBuilder) this.owner;
                if (i < builder.length) {
                    this.index = i + 1;
                    this.lastIndex = i;
                    Object value = builder.keys[i];
                    this.advance();
                    return value;
                } else {
                    Preconditions.throwNoSuchElement();
                    return null;
                }
            default:
                this.checkForComodification();
                i = this.index;
                builder = (ArrayMapBuilder) this.owner;
                if (i < builder.length) {
                    this.index = i + 1;
                    this.lastIndex = i;
                    Object[] values = builder.values;
                    // Serves as a null check: it throws NullPointerException when the values array
                    // is null.
                    values.getClass();
                    Object value = values[this.lastIndex];
                    this.advance();
                    return value;
                } else {
                    Preconditions.throwNoSuchElement();
                    return null;
                }
        }
    }
}
