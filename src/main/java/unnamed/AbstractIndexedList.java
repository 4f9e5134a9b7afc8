/*
 * Adapts a list whose subclasses supply getSize and removeAt to java.util.List, routing the final
 * size() and remove(int) to those two abstract methods.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

import kotlin.jvm.internal.markers.KMutableList;

public abstract class AbstractIndexedList extends AbstractList implements List, KMutableList {
    public AbstractIndexedList() {}

    public abstract Object removeAt(int i);

    public abstract int getSize();

    @Override
    public final int size() {
        return getSize();
    }

    @Override
    public final Object remove(int i) {
        return removeAt(i);
    }

    public AbstractIndexedList(int i) {}
}
