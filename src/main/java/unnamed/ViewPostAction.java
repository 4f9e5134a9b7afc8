/*
 * Meant for View.post. kind 16 casts owner to MainActivity, even before checking visibility, then
 * shares slideAnimation, mainHandler and hintHideTask with that activity to start the bounce and
 * schedule its end.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.galvenix.purchaseorderapp.ui.home.MainActivity;

/**
 * Work posted to a view, run once it is laid out; kind picks it. 16 starts the first-order hint
 * of the home screen bouncing towards the add button, for a few seconds.
 */
public final class ViewPostAction implements Runnable {
    /** How long the hint bounces before it rests. */
    public static final long HINT_BOUNCE_MILLIS = 6000L;

    public final int kind;
    public final View view;
    public final Object owner;

    public ViewPostAction(int kind, View view, Object owner) {
        this.kind = kind;
        this.view = view;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 16:
                MainActivity activity = (MainActivity) owner;
                // A hint that is not visible starts no animation and schedules no hide task.
                if (view.getVisibility() != View.VISIBLE) {
                    return;
                }
                // A fifth of the hint's height down and back, again and again.
                float distance = view.getHeight() / 5f;
                // A 100 px tall hint moves 20 px down over 500 ms and back, repeating until the
                // animation is stopped.
                TranslateAnimation bounce = new TranslateAnimation(0f, 0f, 0f, distance);
                bounce.setDuration(500L);
                bounce.setRepeatMode(Animation.REVERSE);
                bounce.setRepeatCount(Animation.INFINITE);
                activity.slideAnimation = bounce;
                view.startAnimation(bounce);
                // Removing first leaves a single pending hide task, so a second run restarts the
                // 6000 ms window instead of adding another.
                activity.mainHandler.removeCallbacks(activity.hintHideTask);
                activity.mainHandler.postDelayed(activity.hintHideTask, HINT_BOUNCE_MILLIS);
                return;
            // Every kind other than 16 does nothing.
            default:
                return;
        }
    }
}
