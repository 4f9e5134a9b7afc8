package unnamed;

import java.io.Serializable;

public final class MemoizingSupplier implements Serializable, ik3 {
   public transient volatile boolean initialized;
   public transient Object value;
   public final ik3 delegate;

   public MemoizingSupplier(ik3 delegate) {
      this.delegate = delegate;
   }

   @Override
   public final Object a() {
      if (!this.initialized) {
         synchronized(this) {
            if (!this.initialized) {
               Object result = this.value = this.delegate.a();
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
         description = this.delegate;
      }

      StringBuilder builder = new StringBuilder("Suppliers.memoize(");
      builder.append(description.toString());
      builder.append(")");
      return builder.toString();
   }
}
