/*
 * Drives a view's ViewPropertyAnimator through a weak reference, so holding this object does not
 * keep the view alive. Every method does nothing once the view has been collected. Each call goes
 * through view.animate(), which returns the view's own animator, so settings made by separate
 * calls apply to the same animation.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class WeakViewAnimator {
    public final WeakReference<View> viewRef;

    public WeakViewAnimator(View view) {
        this.viewRef = new WeakReference<>(view);
    }

    public void setAlpha(float value) {
        View view = viewRef.get();
        if (view != null) {
            view.animate().alpha(value);
        }
    }

    public void cancelAnimation() {
        View view = viewRef.get();
        if (view != null) {
            view.animate().cancel();
        }
    }
    public void setDuration2(long duration) {
        View view = viewRef.get();
        if (view != null) {
            view.animate().setDuration(duration);
        }
    }

    public void setListener2(AnimationListener listener) {
        View view = viewRef.get();
        if (view == null) return;
        if (listener != null) {
            // A non-null listener is wrapped in an adapter together with the view, while null
            // clears any earlier listener.
            view.animate().setListener(new AnimatorCallbackAdapter(listener, view));
        } else {
            view.animate().setListener(null);
        }
    }

    public void setTranslationY(float value) {
        View view = viewRef.get();
        if (view != null) {
            view.animate().translationY(value);
        }
    }
}
