/*
 * Pairs an ActionFunction listener with an integer index; both are fixed at construction.
 */
package unnamed;

public final class IndexedCallback2 {

    public final ActionFunction listener;
    public final int index;

    public IndexedCallback2(int index, ActionFunction listener) {
        this.index = index;
        this.listener = listener;
    }
}
