/*
 * A chart marker that holds a highlight-amount TextView and positions itself so its bottom centre
 * sits on the highlighted point.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.galvenix.purchaseordermaker.pogenerator.R;

public final class AmountMarkerView extends BaseMarkerView {
    public TextDisplayCallback textDisplayCallback;
    public final TextView highlightAmountView;

    public AmountMarkerView(ProgressUtils progressUtils) {
        super(progressUtils);
        View viewFindViewById = findViewById(R.id.tvHighlightAmount);
        // A layout without that view fails here with NullPointerException rather than at first
        // use.
        viewFindViewById.getClass();
        this.highlightAmountView = (TextView) viewFindViewById;
    }

    @Override // unnamed.BaseMarkerView
    public PooledPointF getOffset() {
        // Example: a 100 by 40 view gives the offset (-50, -40).
        return new PooledPointF(-(float) (getWidth() / 2), -(float) getHeight());
    }

    public final void setOnTextDisplayCallback(TextDisplayCallback textDisplayCallback) {
        this.textDisplayCallback = textDisplayCallback;
    }
}
