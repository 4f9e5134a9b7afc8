/*
 * Append-only store of integer-keyed entries in four typed sections, each made of a key array, a
 * value array of equal length and a used count. Each add writes at the count and then bumps it,
 * doubling both arrays together when the key array is full, so entries keep insertion order and a
 * repeated key adds a second entry instead of replacing the first. The arrays must already exist
 * with a length of at least one, because doubling a zero length stays zero and the write then
 * fails.
 */
package unnamed;

import java.util.Arrays;

public final class ParallelArrayStore {
    public int[] intKeys;
    public int[] intValues;
    /**
     * Slots from intSize onward are unused capacity, not entries.
     */
    public int intSize;
    public int[] floatKeys;
    public float[] floatValues;
    public int floatSize;
    public int[] stringKeys;
    public String[] stringValues;
    public int stringSize;
    public int[] booleanKeys;
    public boolean[] booleanValues;
    public int booleanSize;

    public final void addFloatEntry(int k, float v) {
        int size = this.floatSize;
        int[] keys = this.floatKeys;
        // Only the key array's length is checked, so the value array must match it; for example,
        // with 4 of 4 slots used, both grow to 8 before slot 4 is written.
        if (size >= keys.length) {
            this.floatKeys = Arrays.copyOf(keys, keys.length * 2);
            float[] values = this.floatValues;
            this.floatValues = Arrays.copyOf(values, values.length * 2);
        }
        int[] currentKeys = this.floatKeys;
        int index = this.floatSize;
        currentKeys[index] = k;
        float[] currentValues = this.floatValues;
        this.floatSize = index + 1;
        currentValues[index] = v;
    }

    /**
     * Same append-and-double steps as addFloatEntry, on the int section.
     */
    public final void addIntEntry(int k, int v) {
        int size = this.intSize;
        int[] keys = this.intKeys;
        if (size >= keys.length) {
            this.intKeys = Arrays.copyOf(keys, keys.length * 2);
            int[] values = this.intValues;
            this.intValues = Arrays.copyOf(values, values.length * 2);
        }
        int[] currentKeys = this.intKeys;
        int index = this.intSize;
        currentKeys[index] = k;
        int[] currentValues = this.intValues;
        this.intSize = index + 1;
        currentValues[index] = v;
    }

    public final void addStringEntry(int k, String v) {
        int size = this.stringSize;
        int[] keys = this.stringKeys;
        if (size >= keys.length) {
            this.stringKeys = Arrays.copyOf(keys, keys.length * 2);
            String[] values = this.stringValues;
            this.stringValues = Arrays.copyOf(values, values.length * 2);
        }
        int[] currentKeys = this.stringKeys;
        int index = this.stringSize;
        currentKeys[index] = k;
        String[] currentValues = this.stringValues;
        this.stringSize = index + 1;
        currentValues[index] = v;
    }

    public final void addBooleanEntry(int k, boolean v) {
        int size = this.booleanSize;
        int[] keys = this.booleanKeys;
        if (size >= keys.length) {
            this.booleanKeys = Arrays.copyOf(keys, keys.length * 2);
            boolean[] values = this.booleanValues;
            this.booleanValues = Arrays.copyOf(values, values.length * 2);
        }
        int[] currentKeys = this.booleanKeys;
        int index = this.booleanSize;
        currentKeys[index] = k;
        boolean[] currentValues = this.booleanValues;
        this.booleanSize = index + 1;
        currentValues[index] = v;
    }
}
