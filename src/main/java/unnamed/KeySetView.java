/*
 * Exposes the keys of a KeyStore as a Collection view. Reads and removals go straight to the
 * store, while add and addAll always throw. Membership is tested through indexOf, and iteration
 * runs through a KeyIterator in mode 1.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public final class KeySetView implements Collection {
    public final KeyStore backing;

    public KeySetView(KeyStore keyStore) {
        this.backing = keyStore;
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.backing.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        // A negative index means the key is absent.
        return this.backing.indexOf(obj) >= 0;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        // An empty argument returns true.
        for (Object element : collection) {
            if (!contains(element)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean isEmpty() {
        return this.backing.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new KeyIterator(this.backing, 1);
    }

    @Override
    public final boolean remove(Object obj) {
        KeyStore keyStore = this.backing;
        int indexOf = keyStore.indexOf(obj);
        if (indexOf < 0) {
            return false;
        }
        keyStore.removeAt(indexOf);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        KeyStore keyStore = this.backing;
        int i = keyStore.size;
        boolean z = false;
        // After a removal the later keys shift down one slot, so the index steps back and the
        // bound shrinks to check that slot again. For example, keys [a, b, c] with the collection
        // {a, b}: a goes at 0, then b moves to 0 and goes too, leaving [c].
        for (int i2 = 0; i2 < i; i2++) {
            if (collection.contains(keyStore.keyAt(i2))) {
                keyStore.removeAt(i2);
                i2--;
                i--;
                z = true;
            }
        }
        return z;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        KeyStore keyStore = this.backing;
        int i = keyStore.size;
        boolean z = false;
        // This is the same shifting loop as removeAll with the test reversed, so keys not in the
        // collection are dropped. An empty collection clears the store.
        for (int i2 = 0; i2 < i; i2++) {
            if (!collection.contains(keyStore.keyAt(i2))) {
                keyStore.removeAt(i2);
                i2--;
                i--;
                z = true;
            }
        }
        return z;
    }

    @Override
    public final int size() {
        return this.backing.size;
    }

    @Override
    public final Object[] toArray() {
        KeyStore keyStore = this.backing;
        int i = keyStore.size;
        Object[] objArr = new Object[i];
        for (int i2 = 0; i2 < i; i2++) {
            objArr[i2] = keyStore.keyAt(i2);
        }
        return objArr;
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        KeyStore keyStore = this.backing;
        int i = keyStore.size;
        // A too-small array is replaced by a new array of the same component type and exact size,
        // as the Collection contract requires.
        if (objArr.length < i) {
            objArr = (Object[]) Array.newInstance(objArr.getClass().getComponentType(), i);
        }
        for (int i2 = 0; i2 < i; i2++) {
            objArr[i2] = keyStore.keyAt(i2);
        }
        // When the array is larger, the slot just after the last key is set to null to mark the
        // end. Later slots are left unchanged.
        if (objArr.length > i) {
            objArr[i] = null;
        }
        return objArr;
    }
}
