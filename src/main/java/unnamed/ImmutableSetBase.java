/*
 * Base for immutable sets. construct builds one from an array: it removes duplicates with an
 * open-addressed hash table and returns the shared empty set, a SingletonSet or a RegularSetImpl
 * holding both the compacted elements and the table. The set's hash code is the sum of its element
 * hashes, and construct accumulates the same sum. equals uses that value to reject two
 * RegularSetImpl instances cheaply. listView builds a list view over the elements once and caches
 * it.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

public abstract class ImmutableSetBase extends ImmutableItems implements Set {
    /**
     * Transient, so the cached list is not serialized; it is rebuilt lazily after deserialization.
     */
    public transient ImmutableListView cachedAsList;

    /**
     * Returns the table size for i elements. Example: i=5 gives highestOneBit(4)=4, then doubled
     * is 8, and 8*0.7=5.6 is at least 5, so the result is 8. Example: i=6 gives 8, but 5.6 is less
     * than 6, so it doubles again to 16 (11.2 is at least 6).
     */
    public static int chooseTableSize(int i) {
        int max = Math.max(i, 2);
        // Counts at or above this threshold skip the loop and use the largest table, 1073741824.
        // Counts of 1073741824 or more are rejected as too large.
        if (max >= 751619276) {
            if (max >= 1073741824) {
                AppHelpers.throwInvalid("collection too large");
                return 0;
            }
            return 1073741824;
        }
        // round up to the next power of two that keeps the table at most 70% full
        int highestOneBit = Integer.highestOneBit(max - 1);
        while (true) {
            int doubled = highestOneBit + highestOneBit;
            if (doubled * 0.7 >= max) {
                return doubled;
            }
            highestOneBit = doubled;
        }
    }

    /**
     * Reads the first n elements of contents and rearranges that array in place: the unique
     * elements move to the front in first-seen order, and the rest of the first n slots are set to
     * null. n=0 gives the shared EMPTY set and n=1 a SingletonSet. A null element is reported with
     * its index and makes the method return null.
     */
    public static ImmutableSetBase construct(int n, Object... contents) {
        if (n != 0) {
            if (n != 1) {
                int tableSize = chooseTableSize(n);
                Object[] tableArray = new Object[tableSize];
                int tableMask = tableSize - 1;
                int uniques = 0;
                int hashCode = 0;
                for (int index = 0; index < n; index++) {
                    Object element = contents[index];
                    if (element == null) {
                        NullChecks.reportNull(MessageText.appendIndex(index, "at index "));
                        return null;
                    }
                    int keyHash = element.hashCode();
                    // Probing starts from the spread hash and moves one slot at a time, wrapping
                    // through tableMask, until it finds an equal element (a duplicate, skipped) or
                    // an empty slot (a new element). The table is at most 70% full, so an empty
                    // slot always exists.
                    int position = ViewModelScopeKt.spreadHash(keyHash);
                    while (true) {
                        int mappedLocation = position & tableMask;
                        Object tableElement = tableArray[mappedLocation];
                        if (tableElement != null) {
                            if (tableElement.equals(element)) {
                                break;
                            }
                            position++;
                        } else {
                            contents[uniques] = element;
                            tableArray[mappedLocation] = element;
                            uniques++;
                            // Only unique elements add to the sum, so the stored hash code matches
                            // what hashCode() computes by iterating.
                            hashCode += keyHash;
                            break;
                        }
                    }
                }
                Arrays.fill(contents, uniques, n, null);
                if (uniques == 1) {
                    Object key = contents[0];
                    Objects.requireNonNull(key);
                    return new SingletonSet(key);
                } else if (chooseTableSize(uniques) < (tableSize / 2)) {
                    return construct(uniques, contents);
                } else {
                    int length = contents.length;
                    // The element array is trimmed only when fewer than about three quarters of
                    // its slots are used. For a length of 3 the limit is 1+0=1, so 2 unique
                    // elements keep the array as is.
                    if (uniques < (length >> 1) + (length >> 2)) {
                        contents = Arrays.copyOf(contents, uniques);
                    }
                    return new RegularSetImpl(hashCode, tableMask, uniques, contents, tableArray);
                }
            } else {
                Object key = contents[0];
                Objects.requireNonNull(key);
                return new SingletonSet(key);
            }
        }
        return RegularSetImpl.EMPTY;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof ImmutableSetBase && this instanceof RegularSetImpl && (((ImmutableSetBase) obj) instanceof RegularSetImpl) && hashCode() != obj.hashCode()) {
            return false;
        } else {
            if (obj == this) {
                return true;
            } else if (obj instanceof Set) {
                Set set = (Set) obj;
                try {
                    // Equal sizes together with containment in one direction mean equal sets. A
                    // ClassCastException or NullPointerException raised by containsAll on the
                    // other set counts as not equal.
                    if (size() == set.size()) {
                        if (!containsAll(set)) {
                            return false;
                        }
                        return true;
                    }
                    return false;
                } catch (NullPointerException | ClassCastException e) {
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    @Override
    public ImmutableListView listView() {
        ImmutableListView list = this.cachedAsList;
        if (list == null) {
            list = createAsList();
            this.cachedAsList = list;
        }
        return list;
    }

    /**
     * Sum of element hash codes, with null counted as 0, as the Set contract defines it.
     */
    @Override
    public int hashCode() {
        Iterator it = iterator();
        int h = 0;
        while (it.hasNext()) {
            Object next = it.next();
            h += next != null ? next.hashCode() : 0;
        }
        return h;
    }

    /**
     * Copies the elements into a new array in iteration order and wraps that array in a list view
     * of the same length.
     */
    public ImmutableListView createAsList() {
        Object[] array = toArray(ImmutableItems.EMPTY_ARRAY);
        ListCursor cursor = ImmutableListView.EMPTY_CURSOR;
        return ImmutableListView.fromArray(array.length, array);
    }
}
