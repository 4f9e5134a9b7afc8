/*
 * Single-method contract for anything that reports an int item count.
 */
package unnamed;

public interface ItemCounter {
    int getCount();
}
