/*
 * Immutable hash set that keeps its elements in a plain array, used for copying, and in an
 * open-addressed table used by contains. Its size and hash code are set by the caller.
 */
package unnamed;

public final class RegularImmutableSet extends j31 {
    public static final Object[] EMPTY_ARRAY;
    public static final RegularImmutableSet EMPTY;
    public final transient Object[] elements;
    public final transient int hash;
    public final transient Object[] table;
    public final transient int mask;
    public final transient int size;

    static {
        Object[] empty = new Object[0];
        EMPTY_ARRAY = empty;
        // EMPTY uses one zero-length array as both elements and table, so contains returns false
        // at once.
        EMPTY = new RegularImmutableSet(0, 0, 0, empty, empty);
    }

    public RegularImmutableSet(int hash, int mask, int size, Object[] elements, Object[] table) {
        this.elements = elements;
        this.hash = hash;
        this.table = table;
        this.mask = mask;
        this.size = size;
    }

    // Open addressing with linear probing over the hash table.
    @Override
    public final boolean contains(Object object) {
        if (object == null || this.table.length == 0) {
            return false;
        }
        // Probing starts from ui3.u of the hash and moves forward one slot per miss, wrapping
        // through the mask. With mask 7, a start of 13 checks slots 5, 6, 7, 0 and so on. The
        // table must hold a null slot, or a search for an absent element never ends.
        int index = ui3.u(object.hashCode());
        while (true) {
            int slot = index & this.mask;
            Object candidate = this.table[slot];
            if (candidate == null) {
                return false;
            }
            if (candidate.equals(object)) {
                return true;
            }
            index = slot + 1;
        }
    }

    @Override
    public final int d(Object[] dest) {
        Object[] source = this.elements;
        int count = this.size;
        // dest must have at least size slots; the method returns how many it wrote.
        System.arraycopy(source, 0, dest, 0, count);
        return count;
    }

    @Override
    public final Object[] e() {
        return this.elements;
    }

    @Override
    public final int f() {
        return this.size;
    }

    @Override
    public final int g() {
        return 0;
    }

    @Override
    public final boolean h() {
        return false;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final nv2 i_3() {
        return b().listIterator(0);
    }

    @Override
    public final h31 n() {
        Object[] elements = this.elements;
        return h31.k(this.size, elements);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
