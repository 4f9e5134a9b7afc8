/*
 * A hierarchy listener with two modes, chosen by the constructor. Mode 0 forwards child add and
 * remove events to the listener stored on a CoordinatorLayout, and calls its q(2) before
 * forwarding a removal. Mode 1 waits for a SplashScreenView to be added, computes system window
 * insets on the splash view's root using a freshly built insets object and a rect spanning the
 * whole int range, then clears the activity decor view's hierarchy listener. Removal events do
 * nothing in mode 1.
 */
package unnamed;

import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.window.SplashScreenView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.galvenix.purchaseorderapp.ui.home.MainActivity;

public final class SplashScreenHierarchyListener implements ViewGroup.OnHierarchyChangeListener  {
    /**
     * Holds the CoordinatorLayout in mode 0 or the activity in mode 1. Both are KeyEvent.Callback,
     * so one field serves both.
     */
    public final KeyEvent.Callback target;
    /**
     * Set to 0 by the coordinator constructor and 1 by the activity constructor. Any nonzero value
     * takes the splash path.
     */
    public final int kind;

    public SplashScreenHierarchyListener(CoordinatorLayout coordinator) {
        this.kind = 0;
        target = coordinator;
    }

    public SplashScreenHierarchyListener(SplashScreenHelper insetsCoordinator, MainActivity activity) {
        this.kind = 1;
        target = activity;
    }

    private void ignoreChildEvent(View v, View v1) {
    }


    @Override
    public void onChildViewAdded(View v, View v1) {
        switch(this.kind) {
            case 0: {
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout)target;
                ViewGroup.OnHierarchyChangeListener listener = coordinatorLayout.mOnHierarchyChangeListener;
                if (listener != null) {
                    listener.onChildViewAdded(v, v1);
                }
                return;
            }
            default:{
                // Children other than a SplashScreenView are ignored, and nothing changes until
                // one is added.
                if (v1 instanceof SplashScreenView) {
                    SplashScreenView splashScreenView = (SplashScreenView) v1;
                    WindowInsets build = InsetsBuilders.newBuilder().build();
                    Rect rect = new Rect(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE);

                    // The computed fit result is not used.
                    if (build == splashScreenView.getRootView().computeSystemWindowInsets(build, rect)) {
                        rect.isEmpty();
                    }

                    MainActivity mainActivity = (MainActivity)target;
                    View view = mainActivity.getWindow().getDecorView();
                    ViewGroup decorGroup = (ViewGroup)view;
                    // Clearing the decor view's listener ends this handling once a splash view has
                    // been seen.
                    decorGroup.setOnHierarchyChangeListener(null);
                }
                return;
            }
        }

    }

    @Override
    public void onChildViewRemoved(View v, View v1) {
        switch(this.kind) {
            case 0: {
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout)this.target;
                coordinatorLayout.q(2);
                ViewGroup.OnHierarchyChangeListener listener = coordinatorLayout.mOnHierarchyChangeListener;
                if (listener != null) {
                    listener.onChildViewRemoved(v, v1);
                }
                return;
            }
            // Mode 1 takes no action on removals.
            default:
        }

    }


}
