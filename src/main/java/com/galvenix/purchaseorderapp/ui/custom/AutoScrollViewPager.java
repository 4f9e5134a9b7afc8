/*
 * Keeps a ViewPager paging on its own by posting one AutoScrollTask to a main-thread Handler, and
 * holds that posting off while the user touches it. The task is first posted 3000 ms after
 * construction. On each attach, any pending copy is removed and the task is posted again.
 * Detaching removes it. On touch down the pending task is removed and, if a scroller has been set,
 * that scroller is written into ViewPager's private mScroller field. On touch up or cancel the
 * task is posted again with the same delay.
 */
package com.galvenix.purchaseorderapp.ui.custom;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

import unnamed.AutoScrollTask;

public final class AutoScrollViewPager extends ViewPager {
    // Scroll interval and delay before auto scroll resumes after a touch
    public final int scrollIntervalMs = 1500;
    public final long resumeDelayMs = 3000;
    /**
     * Bound to the main looper, so the task runs on the UI thread, the same thread that delivers
     * touch events to this view.
     */
    public final Handler handler;
    /**
     * Every post and remove uses this one instance, which is what lets removeCallbacks find the
     * queued run. A fresh instance would leave the old run queued.
     */
    public final AutoScrollTask autoScrollTask;
    public boolean autoScrollPaused;
    // Scroller put back into the pager when a touch starts
    public Scroller viewPagerScroller;

    public AutoScrollViewPager(@NonNull Context context) {
        super(context);
        handler = new Handler(Looper.getMainLooper());
        autoScrollTask = new AutoScrollTask(this, 0);
        // Removing before posting keeps at most one pending run of the task.
        handler.removeCallbacks(autoScrollTask);
        if (handler != null) {
            handler.postDelayed(autoScrollTask, resumeDelayMs);
        }
    }

    public AutoScrollViewPager(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
        handler = new Handler(Looper.getMainLooper());
        autoScrollTask = new AutoScrollTask(this, 0);
        handler.removeCallbacks(autoScrollTask);
        if (handler != null) {
            handler.postDelayed(autoScrollTask, resumeDelayMs);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The constructor has already posted the task. Removing first means a reattach still
        // leaves only one pending run.
        handler.removeCallbacks(autoScrollTask);
        handler.postDelayed(autoScrollTask, resumeDelayMs);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The task is removed before the superclass detaches, so it cannot run on a pager that has
        // left the window.
        handler.removeCallbacks(autoScrollTask);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // User finished touching, resume auto scroll after delay
                if (autoScrollTask != null) {
                    if (handler != null) {
                        handler.removeCallbacks(autoScrollTask);
                    }
                    if (handler != null) {
                        // Removing and then posting restarts the full 3000 ms wait on every
                        // release, rather than keeping an earlier, shorter one.
                        handler.postDelayed(autoScrollTask, resumeDelayMs);
                    }
                }
                break;
            case MotionEvent.ACTION_DOWN:
                // User started touching, pause auto scroll immediately
                if (autoScrollTask != null && handler != null) {
                    handler.removeCallbacks(autoScrollTask);
                }
                autoScrollPaused = false;
                // Put the custom scroller back into the pager's private field
                if (viewPagerScroller != null) {
                    try {
                        // The field is looked up on ViewPager.class, not getClass(), because it is
                        // declared in the superclass. A missing field or an access failure falls
                        // into the catch, and the touch is still handled below.
                        Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
                        scrollerField.setAccessible(true);
                        scrollerField.set(this, viewPagerScroller);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
        // Each event still goes to ViewPager, so manual swiping works, and its result is returned
        // unchanged.
        return super.onTouchEvent(ev);
    }
}
