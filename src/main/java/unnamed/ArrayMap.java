/*
 * Stores map entries in one flat Object array as key/value pairs and finds them by a linear equals
 * scan, so each lookup takes time in proportion to the size. Only the first size*2 slots are live;
 * the array may be longer or null. indexOfKey drives get, put, remove and containsKey, put grows
 * the array by about half when full, and removeAt shifts later pairs down to close the gap.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Set;

public final class ArrayMap extends AbstractMap implements Cloneable {
   /**
    * Counts pairs, not array slots; pair i sits in slots 2i and 2i+1.
    */
   public int size;
   // keys at even indices, values at the following odd index
   public Object[] table;

   public static ArrayMap create() {
      return new ArrayMap();
   }

   @Override
   public final ArrayMap clone() {
      try {
         ArrayMap copy = (ArrayMap) super.clone();
         // super.clone copies fields only, so the array is copied here; otherwise copy and
         // original would share one array and a put on either would show in both. The keys and
         // values themselves are shared.
         Object[] entries = this.table;
         if (entries != null) {
            int length = entries.length;
            Object[] copiedEntries = new Object[length];
            copy.table = copiedEntries;
            System.arraycopy(entries, 0, copiedEntries, 0, length);
         }

         return copy;
      } catch (CloneNotSupportedException e) {
         // Not reached in practice, since the class implements Cloneable.
         return null;
      }
   }

   @Override
   public final void clear() {
      this.size = 0;
      this.table = null;
   }

   @Override
   public final boolean containsKey(Object key) {
      return -2 != this.indexOfKey(key);
   }

   @Override
   public final boolean containsValue(Object value) {
      // Values sit at odd slots, so the scan starts at 1 and steps by 2. With a null table the
      // size is 0 and the loop never reads it.
      int end = this.size << 1;
      Object[] entries = this.table;
      for (int index = 1; index < end; index += 2) {
         Object candidate = entries[index];
         if (value == null ? candidate == null : value.equals(candidate)) {
            return true;
         }
      }
      return false;
   }

   // returns the key's position in the table, or -2 if absent
   public final int indexOfKey(Object key) {
      // Keys compare with equals, and a null key matches only a null key slot. put never adds a
      // key twice, so the first match is the only one.
      int end = this.size << 1;
      Object[] entries = this.table;
      for (int index = 0; index < end; index += 2) {
         Object candidate = entries[index];
         if (key == null ? candidate == null : key.equals(candidate)) {
            return index;
         }
      }
      return -2;
   }

   /**
    * Expects a key index from indexOfKey. Anything outside 0 to size*2-1, such as the absent
    * result -2, leaves the map unchanged and returns null.
    */
   public final Object removeAt(int index) {
      int end = this.size << 1;
      if (index >= 0 && index < end) {
         int valueIndex = index + 1;
         Object value = valueIndex < 0 ? null : this.table[valueIndex];
         Object[] entries = this.table;
         // Counts the slots after this pair: with size 3 (end 6), removing index 2 moves 2 slots
         // down from index 4, and removing the last pair moves none.
         int moveCount = end - index - 2;
         if (moveCount != 0) {
            System.arraycopy(entries, index + 2, entries, index, moveCount);
         }

         this.size--;
         Object[] current = this.table;
         // Clearing the vacated last pair stops the array from holding the old key and value.
         current[end - 2] = null;
         current[end - 1] = null;
         return value;
      }
      return null;
   }

   @Override
   public final Set entrySet() {
      return new EntrySetView(0, this);
   }

   @Override
   public final Object get(Object key) {
      // An absent key gives -2 + 1 = -1 and returns null, so it reads the same as a key mapped to
      // null.
      int valueIndex = this.indexOfKey(key) + 1;
      return valueIndex < 0
         ? null
         : this.table[valueIndex];
   }

   @Override
   public final Object put(Object key, Object value) {
      // Halving turns a slot index into a pair index: a key at slot 4 gives pair 2, and the absent
      // -2 gives -1, which becomes size so the pair is appended.
      int index = this.indexOfKey(key) >> 1;
      if (index == -1) {
         index = this.size;
      }

      if (index < 0) {
         throw new IndexOutOfBoundsException();
      }

      int minSize = index + 1;
      if (minSize < 0) {
         throw new IndexOutOfBoundsException();
      }

      Object[] oldTable = this.table;
      int required = minSize << 1;
      int oldLength;
      if (oldTable == null) {
         oldLength = 0;
      } else {
         oldLength = oldTable.length;
      }

      Object previous = null;
      if (required > oldLength) {
         // The target is 1.5 times the old length, made even: length 0 gives 1, odd, so 2; length
         // 4 gives 6 + 1 = 7, odd, so 8. A larger required length wins.
         int grown = oldLength / 2 * 3;
         int capacity = grown + 1;
         if (capacity % 2 != 0) {
            capacity = grown + 2;
         }

         if (capacity >= required) {
            required = capacity;
         }

         if (required == 0) {
            this.table = null;
         } else {
            int count = this.size;
            // With no live pairs a fresh array is enough; otherwise the live pairs are copied
            // across.
            if (count == 0 || required != oldTable.length) {
               Object[] newTable = this.table = new Object[required];
               if (count != 0) {
                  System.arraycopy(oldTable, 0, newTable, 0, count << 1);
               }
            }
         }
      }

      int keyIndex = index << 1;
      int valueIndex = keyIndex + 1;
      if (valueIndex >= 0) {
         previous = this.table[valueIndex];
      }

      Object[] entries = this.table;
      entries[keyIndex] = key;
      entries[valueIndex] = value;
      // Only an appended pair raises size; overwriting an existing key leaves it unchanged.
      if (minSize > this.size) {
         this.size = minSize;
      }

      return previous;
   }

   @Override
   public final Object remove(Object key) {
      // An absent key passes -2, which removeAt ignores, so null comes back.
      return this.removeAt(this.indexOfKey(key));
   }

   @Override
   public final int size() {
      return this.size;
   }
}
