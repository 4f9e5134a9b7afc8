/*
 * Exposes a fixed slice of another ImmutableList, length elements starting at offset, without
 * copying. Indexes are checked against length and shifted by offset into the backing list. A slice
 * of this view is taken from the backing list rather than by wrapping this view.
 */
package unnamed;

public final class SubListView extends ImmutableList {
   public final ImmutableList backingList;
   public final transient int offset;
   public final transient int length;

   public SubListView(ImmutableList backingList, int offset, int length) {
      super();
      this.backingList = backingList;
      this.offset = offset;
      this.length = length;
   }

   @Override
   public final Object[] internalArray() {
      return this.backingList.internalArray();
   }

   @Override
   public final int internalOffset() {
      // Positions shift twice, first by the backing list's own start and then by offset: a backing
      // start of 3 and an offset of 2 put element 0 at array slot 5, and the end at 5 + length.
      return this.backingList.internalOffset() + this.offset;
   }

   @Override
   public final int internalEnd() {
      return this.backingList.internalOffset() + this.offset + this.length;
   }

   @Override
   public final Object get(int index) {
      ColumnIndexes.checkElementIndex(index, this.length);
      // Index 0 here maps to backing index offset.
      return this.backingList.get(index + this.offset);
   }

   @Override
   public final ImmutableList subList(int fromIndex, int toIndex) {
      ColumnIndexes.checkRangeIndex(fromIndex, toIndex, this.length);
      ImmutableList list = this.backingList;
      int start = this.offset;
      // With offset 2, subList(1, 4) asks the backing list for the range 3 to 6.
      return list.subList(fromIndex + start, toIndex + start);
   }

   @Override
   public final int size() {
      return this.length;
   }
}
