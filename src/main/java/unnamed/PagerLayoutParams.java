/*
 * RecyclerView layout parameters that also carry a position and an offset for a pager's children.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class PagerLayoutParams extends RecyclerView.LayoutParams {
    public int position;
    public int offset;

    public PagerLayoutParams(int width, int height) {
        super(width, height);
        // Only this size constructor sets position to -1; the other constructors leave position
        // and offset at Java's default of 0.
        this.position = -1;
        this.offset = 0;
    }

    public PagerLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PagerLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public PagerLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }
}
