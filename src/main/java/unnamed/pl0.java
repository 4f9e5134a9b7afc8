/*
 * Holds owner b, an initially empty SparseArray a, and two resource ids read from the TypedArray
 * in attrs.p at indexes 28 and 53; each id is 0 when that attribute is unset.
 */
package unnamed;

import android.content.res.TypedArray;
import android.util.SparseArray;

public final class pl0 {

    public final int c;
    public final int d;
    public final ql0 b;
    public final SparseArray a = new SparseArray<>();

    public pl0(ql0 owner, h02 attrs) {
        this.b = owner;
        TypedArray attributes = (TypedArray) attrs.p;
        this.c = attributes.getResourceId(28, 0);
        this.d = attributes.getResourceId(53, 0);
    }
}
