/*
 * Callbacks for removing, selecting or scaling an item identified by index.
 */
package unnamed;

public interface ItemEventListener {
    void onItemRemoved(int imageIndex);

    void onItemSelected(int imageIndex);

    void onItemScaled(int imageIndex, float factorX);
}
