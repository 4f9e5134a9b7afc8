/*
 * Passes touches that land outside a dialog's content area on to the dialog, while touches inside
 * go unhandled.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int left;
    public final int top;

    public OutsideTouchListener(Dialog dialog, Rect bounds) {
        this.dialog = dialog;
        this.left = bounds.left;
        this.top = bounds.top;
        ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        View contentView = view.findViewById(android.R.id.content);
        // The bounds are the content view's rectangle shifted by the offsets taken from the
        // constructor's rectangle. For example, offset 16 with content left 0 and width 300 gives
        // x from 16 to 316.
        int left = this.left + contentView.getLeft();
        int right = contentView.getWidth() + left;
        int top = this.top + contentView.getTop();
        int bottom = contentView.getHeight() + top;

        RectF contentBounds = new RectF(left, top, right, bottom);

        if (contentBounds.contains(event.getX(), event.getY())) {
            return false;
        }
        MotionEvent cancelEvent = MotionEvent.obtain(event);
        // Action 1 is ACTION_UP and 4 is ACTION_OUTSIDE. A lift outside reaches the dialog as an
        // outside touch on a copy, so the original event is left unchanged.
        if (event.getAction() == 1) {
            cancelEvent.setAction(4);
        }

        view.performClick();

        return dialog.onTouchEvent(cancelEvent);
    }
}
