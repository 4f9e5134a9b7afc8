/*
 * Static helpers over arrays: searching, copying ranges, filling, dropping nulls, bounded lookup,
 * turning an array into a list or set, and a deep content comparison. No state is kept between
 * calls. Many methods first call getClass() on an array argument, so a null array fails there with
 * a NullPointerException. copyObjectRangeOptional fills in default bounds and then calls
 * copyObjectRange, and contentDeepEquals calls itself for nested object arrays.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.UByteArray;
import kotlin.UIntArray;
import kotlin.ULongArray;
import kotlin.UShortArray;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

public abstract class ArrayFunctionsKt {

    /**
     * Returns the first matching position, or -1 when there is none. A null element matches null
     * slots by identity, and any other element is compared with its equals method. For example, in
     * {"a", null, "a"} a search for "a" gives 0 and a search for null gives 1.
     */
    public static int indexOf(Object[] array, Object element) {
        array.getClass();
        int index = 0;
        if (element == null) {
            int length = array.length;
            while (index < length) {
                if (array[index] == null) {
                    return index;
                }

                ++index;
            }

            return -1;
        }

        int length = array.length;
        while (index < length) {
            if (element.equals(array[index])) {
                return index;
            }

            ++index;
        }

        return -1;
    }

    /**
     * The result depends on the size. An empty array yields the shared CurrencyFormat.EMPTY value,
     * one element goes through ArrayUtils.listOf, and two or more are copied into a new ArrayList,
     * so later writes to the array do not reach that list.
     */
    public static List asList(Object[] array) {
        int length = array.length;
        if (length != 0) {
            if (length != 1) {
                return new ArrayList(Arrays.asList(array));
            }

            return ArrayUtils.listOf(array[0]);
        }

        return CurrencyFormat.EMPTY;
    }

    /**
     * Copies endIndex - startIndex ints from source, starting at startIndex, into destination at
     * destinationOffset. A range outside either array, or an endIndex below startIndex, makes
     * System.arraycopy throw IndexOutOfBoundsException.
     */
    public static void copyIntRange(int destinationOffset, int startIndex, int endIndex, int[] source, int[] destination) {
        source.getClass();
        destination.getClass();
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    /**
     * Uses the same bounds rules as copyIntRange. In addition, arraycopy throws
     * ArrayStoreException when a source element does not fit the destination's component type.
     */
    public static void copyObjectRange(int destinationOffset, int startIndex, int endIndex, Object[] source, Object[] destination) {
        source.getClass();
        destination.getClass();
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    /**
     * Bits of mask pick the defaults: bit value 4 resets startIndex to 0, and bit value 8 moves
     * endIndex to source.length. So mask 12 copies the whole source. The destination offset is
     * always 0.
     */
    public static void copyObjectRangeOptional(int startIndex, int endIndex, int mask, Object[] source, Object[] destination) {
        if ((mask & 4) != 0) {
            startIndex = 0;
        }

        int destinationOffset = 0;
        if ((mask & 8) != 0) {
            endIndex = source.length;
        }

        ArrayFunctionsKt.copyObjectRange(destinationOffset, startIndex, endIndex, source, destination);
    }

    /**
     * toIndex is checked first so that the message names both numbers; toIndex 7 on a 5-element
     * array reports "toIndex (7) is greater than size (5).". A fromIndex above toIndex is left to
     * Arrays.copyOfRange, which throws IllegalArgumentException.
     */
    public static Object[] copyOfRangeChecked(Object[] array, int fromIndex, int toIndex) {
        array.getClass();
        int size = array.length;
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }

        Object[] copy = Arrays.copyOfRange(array, fromIndex, toIndex);
        copy.getClass();
        return copy;
    }

    /**
     * Writes value into slots from fromIndex up to, but not including, toIndex. Arrays.fill
     * rejects a fromIndex above toIndex and indices outside the array.
     */
    public static final void fillRange(Object[] array, Object value, int fromIndex, int toIndex) {
        array.getClass();
        Arrays.fill(((Object[]) array), fromIndex, toIndex, value);
    }

    /**
     * Keeps the non-null elements in array order in a new list. An empty or all-null array gives
     * an empty list.
     */
    public static ArrayList filterNotNull(Object[] array) {
        ArrayList result = new ArrayList();
        int length = array.length;
        int index = 0;
        while (index < length) {
            Object element = array[index];
            if (element != null) {
                result.add(element);
            }

            ++index;
        }

        return result;
    }

    /**
     * Returns null instead of throwing for an index below 0 or at or past the length. A null
     * result therefore means either an out-of-range index or a null slot.
     */
    public static Object getOrNull(int index, Object[] array) {
        array.getClass();
        if (index >= 0 && index < array.length) {
            return array[index];
        }

        return null;
    }

    /**
     * An empty array gives SetsKt.emptySet() and a one-element array gives an immutable singleton.
     * Larger arrays go into a LinkedHashSet presized by MapsKt.mapCapacity. That set keeps the
     * first occurrence of each value in array order, so {b, a, b} becomes [b, a].
     */
    public static Set toSet(Object[] array) {
        array.getClass();
        int length = array.length;
        if (length != 0) {
            int index = 0;
            if (length != 1) {
                LinkedHashSet set = new LinkedHashSet(MapsKt.mapCapacity(array.length));
                int size = array.length;
                while (index < size) {
                    set.add(array[index]);
                    ++index;
                }

                return set;
            }

            Set single = Collections.singleton(array[0]);
            single.getClass();
            return single;
        }

        return SetsKt.emptySet();
    }

    /**
     * Two quick exits come before the element loop: the same array object is equal, and different
     * lengths are not.
     */
    public static boolean contentDeepEquals(Object[] first, Object[] second) {
        if (first == second) {
            return true;
        }

        if (first.length != second.length) {
            return false;
        }

        int length = first.length;
        int index = 0;
        while (index < length) {
            Object left = first[index];
            Object right = second[index];
            // Identical references, including two nulls, count as equal. Past that point, a single
            // null means the arrays differ.
            if (left == right) {
                ++index;
            } else if (left == null || right == null) {
                return false;
            } else if (left instanceof Object[] && right instanceof Object[]) {
                if (ArrayFunctionsKt.contentDeepEquals(((Object[]) left), ((Object[]) right))) {
                    ++index;
                } else {
                    return false;
                }
            } else if (left instanceof byte[] && right instanceof byte[]) {
                if (Arrays.equals(((byte[]) left), ((byte[]) right))) {
                    ++index;
                } else {
                    return false;
                }
            } else if (left instanceof short[] && right instanceof short[]) {
                if (Arrays.equals(((short[]) left), ((short[]) right))) {
                    ++index;
                } else {
                    return false;
                }
            } else if (left instanceof int[] && right instanceof int[]) {
                if (Arrays.equals(((int[]) left), ((int[]) right))) {
                    ++index;
                } else {
                    return false;
                }
            } else if (left instanceof long[] && right instanceof long[]) {
                if (Arrays.equals(((long[]) left), ((long[]) right))) {
                    ++index;
                } else {
                    return false;
                }
            } else if (left instanceof float[] && right instanceof float[]) {
                if (Arrays.equals(((float[]) left), ((float[]) right))) {
                    ++index;
                } else {
                    return false;
                }
            } else if (left instanceof double[] && right instanceof double[]) {
                if (Arrays.equals(((double[]) left), ((double[]) right))) {
                    ++index;
                } else {
                    return false;
                }
            } else if (left instanceof char[] && right instanceof char[]) {
                if (Arrays.equals(((char[]) left), ((char[]) right))) {
                    ++index;
                } else {
                    return false;
                }
            } else if (left instanceof boolean[] && right instanceof boolean[]) {
                if (Arrays.equals(((boolean[]) left), ((boolean[]) right))) {
                    ++index;
                } else {
                    return false;
                }
            } else if (left instanceof UByteArray && right instanceof UByteArray) {
                if (Arrays.equals((byte[]) null, (byte[]) null)) {
                    ++index;
                } else {
                    return false;
                }
            } else if (left instanceof UShortArray && right instanceof UShortArray) {
                if (Arrays.equals((short[]) null, (short[]) null)) {
                    ++index;
                } else {
                    return false;
                }
            } else if (left instanceof UIntArray && right instanceof UIntArray) {
                if (Arrays.equals((int[]) null, (int[]) null)) {
                    ++index;
                } else {
                    return false;
                }
            } else if (left instanceof ULongArray && right instanceof ULongArray) {
                if (Arrays.equals((long[]) null, (long[]) null)) {
                    ++index;
                } else {
                    return false;
                }
            } else if (!left.equals(right)) {
                return false;
            } else {
                ++index;
            }
        }

        return true;
    }
}
