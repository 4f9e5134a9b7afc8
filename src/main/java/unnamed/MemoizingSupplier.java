/*
 * Wraps a Guava Supplier so the delegate runs at most once and its result is cached, using
 * double-checked locking on this.
 */
package unnamed;

import com.google.common.base.Supplier;

import java.io.Serializable;

public final class MemoizingSupplier implements Serializable, Supplier {
   /**
    * Volatile so that a thread reading true also sees value, which is written before it. Transient
    * so a deserialized copy calls the delegate again.
    */
   public transient volatile boolean initialized;
   public transient Object value;
   public final Supplier delegate;

   public MemoizingSupplier(Supplier delegate) {
      this.delegate = delegate;
   }

   @Override
   public final Object get() {
      if (!this.initialized) {
         synchronized(this) {
            if (!this.initialized) {
               // The value is stored before the flag is set, so the unsynchronized fast path never
               // sees the flag without the value. A null result is cached too.
               Object result = this.value = this.delegate.get();
               this.initialized = true;
               return result;
            }
         }
      }

      return this.value;
   }

   @Override
   public final String toString() {
      Object description;
      if (this.initialized) {
         StringBuilder returned = new StringBuilder("<supplier that returned ");
         returned.append(String.valueOf(this.value));
         returned.append(">");
         description = returned.toString();
      } else {
         // Before the first get, this describes the delegate rather than calling it, so toString
         // never triggers the computation.
         description = this.delegate;
      }

      StringBuilder builder = new StringBuilder("Suppliers.memoize(");
      builder.append(description.toString());
      builder.append(")");
      return builder.toString();
   }
}
