/*
 * Gives child access by index, the decorated edges of a child, and the padded edges of the
 * container.
 */
package unnamed;

import android.view.View;

public interface LayoutOrientationHelper {
    View getChildAt(int index);

    int getDecoratedEnd(View child);

    int getDecoratedStart(View child);

    int getEndAfterPadding();

    int getStartAfterPadding();
}
