/*
 * Drives a horizontal swipe for a SwipeDismissBehavior as a jp callback. x records the pointer and
 * the view's left as originalX, the reference for every later offset. d clamps the horizontal
 * position, e keeps the top fixed, z fades the view with distance, and A decides whether to
 * dismiss and where the view settles.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissBehavior;

public final class SwipeDismissDragCallback extends jp {
    public int originalX;
    public final SwipeDismissBehavior swipeBehavior;
    /**
     * -1 means no pointer is held, so G admits any pointer then and otherwise only the held one.
     */
    public int activePointerId;

    public SwipeDismissDragCallback(SwipeDismissBehavior swipeDismissBehavior) {
        super(13);
        this.swipeBehavior = swipeDismissBehavior;
        this.activePointerId = -1;
    }

    @Override
    public final void A(View view, float velocityX, float velocityY) {
        boolean shouldDismiss;
        int targetLeft;
        this.activePointerId = -1;
        int width = view.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = this.swipeBehavior;
        // With a fling, swipeBehavior.d 2 always dismisses. With 0 only a fling toward the end
        // side dismisses (rightward in left-to-right, leftward in right-to-left), with 1 only
        // toward the start side, and with any other value none does.
        if (velocityX != 0.0f) {
            boolean isRtl;
            if (view.getLayoutDirection() == 1) {
                isRtl = true;
            } else {
                isRtl = false;
            }
            int direction = swipeDismissBehavior.d;
            if (direction == 2) {
                shouldDismiss = true;
            } else if (direction == 0) {
                if (isRtl) {
                    shouldDismiss = velocityX < 0.0f;
                } else {
                    shouldDismiss = velocityX > 0.0f;
                }
            } else if (direction == 1) {
                if (isRtl) {
                    shouldDismiss = velocityX > 0.0f;
                } else {
                    shouldDismiss = velocityX < 0.0f;
                }
            } else {
                shouldDismiss = false;
            }
        } else {
            // Without velocity, the view must have moved at least half its width, rounded.
            // Example: width 101 gives round(50.5) = 51, so moving 40 keeps the view and moving 51
            // dismisses it.
            int left = view.getLeft();
            int startLeft = this.originalX;
            int distance = left - startLeft;
            int round = Math.round(view.getWidth() * 0.5f);
            shouldDismiss = Math.abs(distance) >= round;
        }
        if (shouldDismiss) {
            // A leftward fling exits left. Otherwise the view leaves on the side where it now
            // sits, and a kept view returns to originalX.
            if (velocityX < 0.0f) {
                targetLeft = this.originalX - width;
            } else if (view.getLeft() >= this.originalX) {
                targetLeft = this.originalX + width;
            } else {
                targetLeft = this.originalX - width;
            }
        } else {
            targetLeft = this.originalX;
        }
        // When swipeBehavior.a.o returns true, xw0 is posted for an animation frame; otherwise it
        // runs at once, and only for a dismissal.
        if (swipeDismissBehavior.a.o(targetLeft, view.getTop())) {
            view.postOnAnimation(new xw0(swipeDismissBehavior, view, shouldDismiss));
        } else if (shouldDismiss) {
            new xw0(swipeDismissBehavior, view, shouldDismiss).run();
        }
    }

    @Override
    public final boolean G(View view, int pointerId) {
        int capturedId = this.activePointerId;
        if (capturedId != -1 && capturedId != pointerId) {
            return false;
        }
        return this.swipeBehavior.w();
    }

    @Override
    public final int d(View view, int left) {
        int minLeft;
        int maxLeft;
        boolean isRtl;
        if (view.getLayoutDirection() == 1) {
            isRtl = true;
        } else {
            isRtl = false;
        }
        SwipeDismissBehavior swipeDismissBehavior = this.swipeBehavior;
        int direction = swipeDismissBehavior.d;
        // The view stays within one width of originalX. d 0 allows only the end side, 1 only the
        // start side and other values both, and right-to-left swaps the sides. Example: originalX
        // 0, width 300, d 0, left-to-right: -50 clamps to 0 and 400 to 300.
        if (direction == 0) {
            if (isRtl) {
                minLeft = this.originalX - view.getWidth();
            } else {
                minLeft = this.originalX;
            }
            if (isRtl) {
                maxLeft = this.originalX;
            } else {
                maxLeft = this.originalX + view.getWidth();
            }
        } else {
            if (direction == 1) {
                if (isRtl) {
                    minLeft = this.originalX;
                } else {
                    minLeft = this.originalX - view.getWidth();
                }
                if (isRtl) {
                    maxLeft = this.originalX + view.getWidth();
                } else {
                    maxLeft = this.originalX;
                }
            } else {
                minLeft = this.originalX - view.getWidth();
                maxLeft = this.originalX + view.getWidth();
            }
        }
        return Math.min(Math.max(minLeft, left), maxLeft);
    }

    @Override
    public final int e(View view, int top) {
        return view.getTop();
    }

    @Override
    public final int s(View view) {
        return view.getWidth();
    }

    @Override
    public final void x(View view, int pointerId) {
        this.activePointerId = pointerId;
        this.originalX = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null) {
            SwipeDismissBehavior swipeDismissBehavior = this.swipeBehavior;
            // swipeBehavior.c is true only while requestDisallowInterceptTouchEvent runs.
            swipeDismissBehavior.c = true;
            parent.requestDisallowInterceptTouchEvent(true);
            swipeDismissBehavior.c = false;
        }
    }

    @Override
    public final void y(int state) {
    }

    @Override
    public final void z(View view, int left, int top) {
        float width = view.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = this.swipeBehavior;
        float fadeStart = width * swipeDismissBehavior.e;
        float fadeEnd = view.getWidth() * swipeDismissBehavior.f;
        // Alpha is 1 up to fadeStart, 0 from fadeEnd on, and linear between. Example: width 200, e
        // 0.1 and f 0.6 give 20 and 120, so a distance of 70 yields 1 - 50/100 = 0.5.
        float distance = Math.abs(left - this.originalX);
        if (distance <= fadeStart) {
            view.setAlpha(1.0f);
        } else if (distance >= fadeEnd) {
            view.setAlpha(0.0f);
        } else {
            view.setAlpha(Math.min(Math.max(0.0f, 1.0f - ((distance - fadeStart) / (fadeEnd - fadeStart))), 1.0f));
        }
    }
}
