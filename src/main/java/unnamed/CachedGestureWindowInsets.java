/*
 * Wraps platform WindowInsets and lazily converts its system-gesture, mandatory system-gesture and
 * tappable-element insets into InsetValues. Each value is kept in its own field, so each getter
 * converts at most once per instance and then returns the stored object. inset() leaves the caches
 * alone and wraps the platform's shrunk insets in a new wrapper.
 */
package unnamed;

import android.view.WindowInsets;

public class CachedGestureWindowInsets extends BaseWindowInsetsImpl {
    /**
     * Null until the matching getter first runs. These fields are public, so setting one back to
     * null makes the next getter convert again.
     */
    public InsetValues cachedSystemGestureInsets = null;

    public InsetValues cachedMandatoryGestureInsets = null;

    public InsetValues cachedTappableElementInsets = null;

    public CachedGestureWindowInsets(WindowInsetsWrapper windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
    }

    @Override
    public void setStableInsets(InsetValues insets) {

    }

    @Override
    public InsetValues getMandatorySystemGestureInsets() {
        if (this.cachedMandatoryGestureInsets == null) {
            this.cachedMandatoryGestureInsets = InsetValues.of(this.platformInsets.getMandatorySystemGestureInsets());
        }
        return this.cachedMandatoryGestureInsets;
    }

    @Override
    public InsetValues getSystemGestureInsets() {
        if (this.cachedSystemGestureInsets == null) {
            this.cachedSystemGestureInsets = InsetValues.of(this.platformInsets.getSystemGestureInsets());
        }
        return this.cachedSystemGestureInsets;
    }

    @Override
    public InsetValues getTappableElementInsets() {
        if (this.cachedTappableElementInsets == null) {
            this.cachedTappableElementInsets = InsetValues.of(this.platformInsets.getTappableElementInsets());
        }
        return this.cachedTappableElementInsets;
    }

    @Override
    public WindowInsetsWrapper inset(int left, int top, int right, int bottom) {
        return WindowInsetsWrapper.create(this.platformInsets.inset(left, top, right, bottom), null);
    }
}
