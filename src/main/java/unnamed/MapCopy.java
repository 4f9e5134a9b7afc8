/*
 * MapBase whose map starts as a copy of another MapBase's entries, or of MapDefaults.b's.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class MapCopy extends MapBase {
   public MapCopy(MapBase source) {
      super();
      source.getClass();
      LinkedHashMap entries = source.a;
      entries.getClass();
      this.a.putAll(entries);
   }

   public MapCopy(int ignored) {
      this(MapDefaults.b);
   }
}
