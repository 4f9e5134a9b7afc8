/*
 * The compare-and-set through Unsafe is retried while the field still holds the expected node, and
 * false is returned as soon as the field holds something else.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class UnsafeCasHelper {
   public static boolean compareAndSetReference(Unsafe unsafe, SettableFutureBase holder, long offset, WaiterNode expected, WaiterNode update) {
      while(true) {
         if(unsafe.compareAndSwapObject(holder, offset, expected, update)) {
            return true;
         }

         if(unsafe.getObject(holder, offset) != expected) {
            return false;
         }
      }
   }
}
