package unnamed;

import android.util.SparseArray;

/**
 * The constants carry numeric codes 0 and 5 that are set only in the static block below.
 */
public enum OverrideType {
    NOT_SET,

    EVENT_OVERRIDE;

    static {
        // Numeric values of the constants; the table is built but not kept.
        SparseArray<OverrideType> map = new SparseArray<>();
        map.put(0, NOT_SET);
        map.put(5, EVENT_OVERRIDE);
    }
}
