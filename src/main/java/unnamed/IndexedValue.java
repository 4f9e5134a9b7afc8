/*
 * Pairs an int index with a value, with equality and hashing over both fields.
 */
package unnamed;

public final class IndexedValue {
   public final int index;
   public final Object value;

   public IndexedValue(int index, Object value) {
      this.index = index;
      this.value = value;
   }

   @Override
   public final String toString() {
      return "IndexedValue(index=" + this.index + ", value=" + this.value + ')';
   }

   @Override
   public final int hashCode() {
      // Uses the usual multiply-by-31 combination; for index 2 and a null value, the hash is 62.
      int result = Integer.hashCode(this.index);
      int scaled = result * 31;
      Object value = this.value;
      return scaled + (value == null ? 0 : value.hashCode());
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof IndexedValue)) {
         return false;
      } else {
         IndexedValue that = (IndexedValue)other;
         if (this.index != that.index) {
            return false;
         } else {
            // Intrinsics.areEqual is a null-safe equals, so two null values compare equal.
            return Intrinsics.areEqual(this.value, that.value);
         }
      }
   }
}
