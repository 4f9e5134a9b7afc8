/*
 * Posted to run after a template page's list has its layout, and scrolls that list to one row.
 * Position and kind are fixed when the runnable is built, and the page's state is read only when
 * it runs.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Brings row position of a template page (CustomizeListFragment) into view once its list is laid
 * out: kind 0 scrolls there smoothly (a template chosen on another page), kind 1 jumps there (the
 * page's first showing, after the list has its rows).
 */
public final class ScrollToItemRunnable implements Runnable {
    public final CustomizeListFragment fragment;
    public final int position;
    public final int kind;

    public ScrollToItemRunnable(CustomizeListFragment fragment, int position, int kind) {
        this.fragment = fragment;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void run() {
        CustomizeListBinding binding = this.fragment.binding;
        // binding is null once the page's view has been destroyed, so a late run does nothing. A
        // negative position such as -1 is also skipped.
        if (binding == null || this.position < 0) {
            return;
        }
        RecyclerView recyclerView = binding.recyclerView;
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        // The row count is checked at run time because the list may have changed after posting.
        // For example, position 5 with 5 rows is ignored.
        if (adapter == null || this.position >= adapter.getItemCount()) {
            return;
        }
        if (this.kind == 0) {
            // Animates through the rows in between.
            recyclerView.smoothScrollToPosition(this.position);
        } else {
            // Jumps with no animation, putting the row in view on the next layout.
            recyclerView.scrollToPosition(this.position);
        }
    }
}
