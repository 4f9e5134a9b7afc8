/*
 * Turns the stock horizontal seek bar into a vertical one. It swaps width and height when
 * measuring and sizing, rotates the canvas before drawing, and maps the touch Y position to
 * progress with the top at max.
 */
package com.galvenix.purchaseorderapp.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.galvenix.purchaseordermaker.pogenerator.R;

import androidx.appcompat.widget.AppCompatSeekBar;

public final class VerticalSeekBar extends AppCompatSeekBar {

    public VerticalSeekBar(@NonNull Context context) {
        super(context, null, R.attr.seekBarStyle);
    }

    public VerticalSeekBar(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs, R.attr.seekBarStyle);
    }

    public VerticalSeekBar(@NonNull Context context,
                           AttributeSet attrs,
                           int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec,
                                          int heightMeasureSpec) {
        // The specs are passed in swapped, and the measured result is swapped back, so the bar's
        // length is laid out along the view's height.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth,
                                 int oldHeight) {
        // The sizes are swapped so the superclass sizes its track as if the view were its height
        // wide.
        super.onSizeChanged(height, width, oldHeight, oldWidth);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        // The rotation comes first. With height h, a point drawn at x lands at screen y = h - x,
        // so the bar runs from the bottom (x = 0) to the top (x = h).
        canvas.rotate(-90);
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // The top maps to max and the bottom to 0. For example, with max 100 and height
                // 200, a touch at y = 50 gives 100 - 25 = 75. Touches above or below the view give
                // values outside 0..max, which setProgress clamps.
                int progress = getMax()
                        - (int) (getMax() * event.getY() / getHeight());
                setProgress(progress);
                // After each progress change, the superclass is given the same swapped size that
                // onSizeChanged passes.
                super.onSizeChanged(getHeight(), getWidth(), 0, 0);
                break;
        }
        // While enabled, every event is consumed, so the bar keeps getting the rest of the
        // gesture. A disabled bar returns false and ignores touches.
        return true;
    }
}
