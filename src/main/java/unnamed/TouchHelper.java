/*
 * Keeps the SwipeCallback it was built with in a field, so callers can reach the callback that
 * decides drag and swipe behaviour.
 */
package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;

/** Drag-to-reorder and swipe-to-remove for the order form's item lines. */
public final class TouchHelper extends ItemTouchHelper {
    public final SwipeCallback callback;

    public TouchHelper(SwipeCallback callback) {
        super(callback);
        this.callback = callback;
    }
}
