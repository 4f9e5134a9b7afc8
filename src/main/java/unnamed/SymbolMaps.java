/*
 * Its static initializer copies the key and value maps of the MapPair that AssetReader.of returns
 * for a one-element set.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;

public abstract class SymbolMaps {
    public static final int defaultFlags;

    static {
        defaultFlags = 0;
        MapPair k = AssetReader.of(Collections.singleton(DefaultEntry.INSTANCE));
        HashMap keyMap = new HashMap();
        HashMap valueMap = new HashMap();
        keyMap.putAll(k.keys);
        valueMap.putAll(k.values);
    }
}
