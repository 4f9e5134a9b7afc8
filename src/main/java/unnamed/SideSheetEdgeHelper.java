/*
 * Supplies side-specific geometry for a SideSheetBehavior. Mode 0 uses left margins, the parent's
 * left edge and the view's right edge. Any other mode mirrors this with right margins, the
 * parent's right edge and the view's left edge. calculateFraction and isPastHalfway build on
 * getMinPosition and getMaxPosition, and so does getHiddenPosition outside mode 0. Changing how
 * those limits read behavior's fields changes all of them.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetEdgeHelper extends ArrayUtils {

    public final int mode;

    public final SideSheetBehavior behavior;

    @Override
    public final int getMinPosition() {
        switch (mode) {
            case 0:
                return -behavior.l - behavior.o;
            default:
                return behavior.m;
        }
    }

    @Override
    public final float calculateFraction(int position) {
        // Turns a position into a fraction of the span between the limits. In mode 0, with min
        // -120 and max 0, position -60 gives (-60 + 120) / 120 = 0.5. Other modes measure from
        // behavior.m: with m 1000 and max 700, position 850 gives 150 / 300 = 0.5. Equal limits
        // make the float divisor 0, giving an infinite or NaN result.
        switch (mode) {
            case 0:
                float min = getMinPosition();
                float range = getMaxPosition() - min;
                return (float) (position - min) / range;
            default:
                float edge = (float) behavior.m;
                float target = (float) position;
                float distance = edge - target;
                float span = edge - (float) getMaxPosition();
                return distance / span;
        }
    }

    @Override
    public final int getHiddenPosition() {
        switch (mode) {
            case 0:
                return -behavior.l;
            default:
                return getMaxPosition();
        }
    }

    @Override
    public final int getViewEdge(View v) {
        switch (mode) {
            case 0:
                return v.getRight() + behavior.o;
            default:
                return v.getLeft() - behavior.o;
        }
    }

    @Override
    public final int getOuterMargin(ViewGroup.MarginLayoutParams marginLayoutParams) {
        switch (mode) {
            case 0:
                return marginLayoutParams.leftMargin;
            default:
                return marginLayoutParams.rightMargin;
        }
    }

    @Override
    public final int getLayoutEdge(CoordinatorLayout parent) {
        switch (mode) {
            case 0:
                return parent.getLeft();
            default:
                return parent.getRight();
        }
    }

    @Override
    public final int getDirection() {
        switch (mode) {
            case 0:
                return 1;
            default:
                return 0;
        }
    }

    @Override
    public final int getMaxPosition() {
        switch (mode) {
            case 0:
                // Both results are clamped at 0; in the other modes, m 1000, l 900 and o 200 gives
                // max(0, -100) = 0.
                return Math.max(0, behavior.n + behavior.o);
            default:
                return Math.max(0, behavior.m - behavior.l - behavior.o);
        }
    }

    @Override
    public final int getSettledPosition() {
        switch (mode) {
            case 0:
                return behavior.o;
            default:
                return behavior.m;
        }
    }

    @Override
    public final boolean isDraggingOutward(float velocityX) {
        switch (mode) {
            case 0:
                return velocityX > 0.0f;
            default:
                return velocityX < 0.0f;
        }
    }

    @Override
    public final boolean isFastFling(float xVel, float yVel) {
        // Both modes use the same test: horizontal speed must exceed vertical speed and also
        // exceed 500.
        switch (mode) {
            case 0:
                return Math.abs(xVel) > Math.abs(yVel) && Math.abs(xVel) > 500.0f;
            default:
                return Math.abs(xVel) > Math.abs(yVel) && Math.abs(xVel) > 500.0f;
        }
    }

    @Override
    public final boolean isPastHalfway(View view) {
        // The midpoint uses integer division. In mode 0, with max 20 and min -300, the right edge
        // must be below 160. In other modes, with max 700 and m 1000, the left edge must be above
        // 850.
        switch (mode) {
            case 0:
                int right = view.getRight();
                int span = getMaxPosition() - getMinPosition();
                return right < span / 2;
            default:
                int edge = behavior.m;
                int left = view.getLeft();
                return left > (getMaxPosition() + edge) / 2;
        }
    }

    @Override
    public final boolean isReleasedPastThreshold(View view, float velocity) {
        // Projects the view's edge by velocity times behavior.k and tests whether its magnitude
        // exceeds 0.5. Mode 0 uses the left edge and other modes the right edge.
        switch (mode) {
            case 0:
                float left = view.getLeft();
                return Math.abs(left + velocity * (float) behavior.k) > 0.5f;
            default:
                float right = view.getRight();
                return Math.abs(right + velocity * (float) behavior.k) > 0.5f;
        }
    }

    public SideSheetEdgeHelper(SideSheetBehavior behavior, final int mode) {
        super();
        this.mode = mode;
        this.behavior = behavior;
    }

    @Override
    public final void setEdgeMargin(ViewGroup.MarginLayoutParams marginLayoutParams, int position) {
        switch (mode) {
            case 0:
                marginLayoutParams.leftMargin = position;
                break;
            default:
                marginLayoutParams.rightMargin = position;
                break;
        }
    }

    @Override
    public final void updateMarginOnDrag(ViewGroup.MarginLayoutParams params, int futureRightPosition, int currentLeftPosition) {
        // The margin changes only while futureRightPosition is at most behavior.m. In other modes
        // the right margin becomes the gap between them; m 1080 and a future position of 1000 give
        // 80. Otherwise the params are left unchanged.
        switch (mode) {
            case 0:
                if (futureRightPosition <= behavior.m) {
                    params.leftMargin = currentLeftPosition;
                }
                break;
            default:
                if (futureRightPosition <= behavior.m) {
                    int correctRightMargin = behavior.m - futureRightPosition;

                    params.rightMargin = correctRightMargin;
                }
                break;
        }
    }

    @Override
    public final int getEdgeMargin(ViewGroup.MarginLayoutParams marginLayoutParams) {
        switch (mode) {
            case 0:
                return marginLayoutParams.leftMargin;
            default:
                return marginLayoutParams.rightMargin;
        }
    }
}
