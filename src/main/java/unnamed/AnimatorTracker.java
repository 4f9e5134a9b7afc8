/*
 * Holds the state shared with an animator listener: the animators still running, and the listener
 * to tell once that list is empty. Both fields are public and mutable; this class itself never
 * adds to or removes from the list.
 */
package unnamed;

import android.animation.Animator;

import java.util.ArrayList;

/**
 * Keeps the animators running on a view (AnimatorCallbackAdapter mode 8) and tells its listener
 * state 0 once the last of them has ended or been cancelled.
 */
public abstract class AnimatorTracker {
    /** Told the tracker's state; 0 means no animator is running. */
    public interface StateListener {
        void onStateChanged(int state);
    }

    public final ArrayList<Animator> runningAnimators = new ArrayList<>();
    public StateListener listener;
}
