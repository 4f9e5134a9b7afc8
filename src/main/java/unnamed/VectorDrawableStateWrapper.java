/*
 * Wraps a platform drawable constant state so that each drawable it creates is a new
 * CompatVectorDrawable delegating to a VectorDrawable built by the wrapped state. Theme and
 * configuration queries pass straight through to the wrapped state.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

public final class VectorDrawableStateWrapper extends Drawable.ConstantState {

    public final Drawable.ConstantState wrapped;

    public VectorDrawableStateWrapper(Drawable.ConstantState wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public final boolean canApplyTheme() {
        return this.wrapped.canApplyTheme();
    }

    @Override
    public int getChangingConfigurations() {
        return this.wrapped.getChangingConfigurations();
    }

    @Override
    public final Drawable newDrawable() {
        DelegatingVectorDrawableBase drawable = new CompatVectorDrawable();
        // The cast throws ClassCastException if the wrapped state builds anything other than a
        // VectorDrawable, and each call makes a fresh wrapper and a fresh delegate.
        drawable.delegateDrawable = (VectorDrawable) this.wrapped.newDrawable();
        return drawable;
    }

    @Override
    public final Drawable newDrawable(Resources res) {
        DelegatingVectorDrawableBase drawable = new CompatVectorDrawable();
        drawable.delegateDrawable = (VectorDrawable) this.wrapped.newDrawable(res);
        return drawable;
    }

    @Override
    public final Drawable newDrawable(Resources res, Resources.Theme theme) {
        DelegatingVectorDrawableBase drawable = new CompatVectorDrawable();
        // The resources and theme are passed on, so the delegate is built with them rather than
        // with defaults.
        drawable.delegateDrawable = (VectorDrawable) this.wrapped.newDrawable(res, theme);
        return drawable;
    }
}
