/*
 * Receives scroll reports so that feedback can be given while a view scrolls.
 */
package unnamed;

/** Told how far a nested scroll got: progress while scrolling and when a limit is reached. */
public interface ScrollHelper {
    void onScrollLimit(int x, int y, int direction, boolean reachedEnd);

    void onScrollProgress(int x, int y, int dx, int dy);
}
