/*
 * An animation callback for either an action bar context view or a floating action button, where
 * only the context view gets any work. A cancel flag keeps a cancelled animation from running the
 * end step, and start clears the flag again.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ViewAnimatorListener2 implements ViewAnimationCallback {

    public final View view;
    public boolean cancelled;
    public int visibilityState;

    public ViewAnimatorListener2(ActionBarContextView view) {
        this.cancelled = false;
        this.view = view;
    }

    public ViewAnimatorListener2(FloatingActionButton fab) {
        this.cancelled = false;
        this.visibilityState = 0;
        this.view = fab;
    }

    @Override
    public void onAnimationCancel() {
        // This flag makes onAnimationEnd skip its work for a cancelled run.
        this.cancelled = true;
    }

    @Override
    public void onAnimationEnd() {
        // Only a context view that ended normally is updated: its s field is cleared and b is
        // called with visibilityState, which is 0 unless it has been set elsewhere.
        if(!this.cancelled && this.view instanceof ActionBarContextView) {
            ActionBarContextView contextView = (ActionBarContextView)this.view;
            contextView.s = null;
            ActionBarContextView.b(contextView, this.visibilityState);
        }
    }

    @Override
    public void onAnimationStart() {
        if(this.view instanceof ActionBarContextView) {
            ActionBarContextView.a((ActionBarContextView)this.view);
        }
        // Clearing the flag on start lets a cancel from a previous run not block the end step of
        // this one.
        this.cancelled = false;
    }
}
