/*
 * A read-only window onto part of a kotlin AbstractList that keeps a reference to the backing list
 * and shifts every index by fromIndex.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

import kotlin.collections.AbstractList;

public final class ListRangeView extends AbstractList implements RandomAccess {
    public final AbstractList backingList;
    public final int fromIndex;
    public final int length;

    public ListRangeView(AbstractList backingList, int fromIndex, int toIndex) {
        super();
        this.backingList = backingList;
        this.fromIndex = fromIndex;
        // The bounds are checked against the backing list's size before length is computed; for
        // example, from 2 to 5 gives a length of 3.
        IntentExtras.checkPositionIndexes(fromIndex, toIndex, backingList.getSize());
        this.length = toIndex - fromIndex;
    }

    @Override
    public final int getSize() {
        return this.length;
    }

    @Override
    public final Object get(int i) {
        int i2 = this.length;
        // The index is checked against this view's length, not against the backing list, and then
        // shifted; with fromIndex 2, get(0) reads backing index 2.
        if (i >= 0 && i < i2) {
            return this.backingList.get(this.fromIndex + i);
        }
        CoroutineErrorHelper.throwIndexOutOfBounds("index: " + i + ", size: " + i2);
        return null;
    }

    @Override
    public final List subList(int i, int i2) {
        int i3 = this.length;
        IntentExtras.checkPositionIndexes(i, i2, i3);
        int i4 = this.fromIndex;
        // The new view sits on the same backing list with offsets added to this view's start, so
        // nested views never chain; from 2, subList(1, 3) covers backing indexes 3 to 5.
        return new ListRangeView(this.backingList, i4 + i, i4 + i2);
    }
}
