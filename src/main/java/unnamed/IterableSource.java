/*
 * Declares a single method that hands out an Iterator over the implementer's elements.
 */
package unnamed;

import java.util.Iterator;

public interface IterableSource {
   Iterator iterator();
}
