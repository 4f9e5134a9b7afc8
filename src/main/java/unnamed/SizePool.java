/*
 * Keeps arrays in a TreeMap from length to a stack of arrays of that length, with count holding
 * the number of arrays kept, not bytes. Both methods lock the pool.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Map;
import java.util.TreeMap;

/**
 * Reuses byte arrays: get gives a kept array of at least the asked size (or a new one), put keeps
 * an array for reuse, up to maxCount arrays in all.
 */
public final class SizePool {
    public final int maxCount;
    private final TreeMap<Integer, ArrayDeque<byte[]>> bySize = new TreeMap<>();
    private int count;

    public SizePool(int maxCount) {
        this.maxCount = maxCount;
    }

    public synchronized byte[] get(int size) {
        // The smallest kept length at or above size is used, so the array can be longer than
        // asked: with 4096 and 16384 kept, get(5000) returns the 16384 one.
        Map.Entry<Integer, ArrayDeque<byte[]>> entry = bySize.ceilingEntry(size);
        if (entry != null) {
            byte[] array = entry.getValue().poll();
            // Empty stacks are removed, so any entry that is found holds at least one array.
            if (entry.getValue().isEmpty()) {
                bySize.remove(entry.getKey());
            }
            count--;
            return array;
        }
        return new byte[size];
    }

    public synchronized void put(byte[] array) {
        // Once maxCount arrays are kept, further arrays are dropped; a maxCount of 0 keeps none.
        if (count >= maxCount) {
            return;
        }
        bySize.computeIfAbsent(array.length, k -> new ArrayDeque<>()).push(array);
        count++;
    }
}
