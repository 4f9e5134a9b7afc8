/*
 * One lifecycle observer whose kind picks both the behavior and the target's type. Kind 0 cancels
 * pending input on an activity's window when it stops, and kind 1 tears down per-activity state on
 * destroy. Any other kind toggles a holder's active flag between start and stop.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.Window;

public final class LifecycleHandler implements LifecycleEventObserver {
    public final int kind;
    public final Object target;

    public LifecycleHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, LifecycleEvent lifecycleEvent) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                Activity activity = (ResourceProvider) target;
                if (lifecycleEvent == LifecycleEvent.ON_STOP) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        // peekDecorView returns the decor view only if it already exists, so
                        // stopping never forces one to be created.
                        View view = window.peekDecorView();
                        if (view != null) {
                            view.cancelPendingInputEvents();
                        }
                    }
                }
                return;
            }
            case 1: {
                ResourceProvider resourceProvider = (ResourceProvider) target;
                if (lifecycleEvent == LifecycleEvent.ON_DESTROY) {
                    resourceProvider.holder.view = null;
                    // A destroy caused by a configuration change keeps the ViewModelStore, so its
                    // models survive the recreation.
                    if (!resourceProvider.isChangingConfigurations()) {
                        resourceProvider.getViewModelStore().clear();
                    }
                    FrameCallback frameCallback = resourceProvider.frameCallback;
                    Activity activity = frameCallback.activity;
                    // The frame callback is removed both as a posted callback and as a draw
                    // listener on the decor view.
                    activity.getWindow().getDecorView().removeCallbacks(frameCallback);
                    activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(frameCallback);
                }
                return;
            }
            default: {
                ViewModelHolder2 holder = (ViewModelHolder2) target;
                if (lifecycleEvent == LifecycleEvent.ON_START) {
                    holder.active = true;
                } else if (lifecycleEvent == LifecycleEvent.ON_STOP) {
                    holder.active = false;
                }
                return;
            }
        }
    }
}
