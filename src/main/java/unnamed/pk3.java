/*
 * Collection whose membership test and size come from p, while iteration and copying into an array
 * come from q, so for consistent results the two must hold the same elements.
 */
package unnamed;

import java.util.Iterator;

public final class pk3 extends fj3 {
    public final transient h52 p;
    public final transient rk3 q;

    public pk3(h52 map, rk3 list) {
        this.p = map;
        this.q = list;
    }

    @Override
    public final int b(Object[] dst) {
        return this.q.b(dst);
    }

    @Override
    public final boolean contains(Object element) {
        return this.p.get(element) != null;
    }

    @Override
    public final qi3 f() {
        return this.q;
    }

    @Override
    public final Iterator iterator() {
        return this.q.listIterator(0);
    }

    @Override
    public final int size() {
        return this.p.q;
    }
}
