/*
 * Singleton provider that wraps a new FlagValues in a LazyHolder and returns that holder's value,
 * cast to FlagValues, from get.
 */
package unnamed;

public final class LazyFlagsHolder implements ObjectProvider {
   public static final LazyFlagsHolder INSTANCE = new LazyFlagsHolder();
   public final LazyHolder lazy;

   public LazyFlagsHolder() {
      FlagValues values = new FlagValues();
      this.lazy = new LazyHolder(values);
   }

   @Override
   public final Object get() {
      return (FlagValues) this.lazy.value;
   }
}
