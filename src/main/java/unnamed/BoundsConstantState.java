/*
 * Drawable constant state that adds a RectF of bounds to ShapeState; newDrawable builds a
 * BoundsDrawable tied to this state.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class BoundsConstantState extends ShapeState {
    public final RectF bounds;

    public BoundsConstantState(ShapeParams shapeParams, RectF rectF) {
        super(shapeParams);
        this.bounds = rectF;
    }

    public BoundsConstantState(BoundsConstantState boundsConstantState) {
        super(boundsConstantState);
        // The copy keeps the same RectF instance, so a change to the rectangle shows in both
        // states.
        this.bounds = boundsConstantState.bounds;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable() {
        BoundsDrawable boundsDrawable = new BoundsDrawable(this);
        // The new drawable's constantState is pointed at this object, so every drawable made here
        // shares one state.
        boundsDrawable.constantState = this;
        boundsDrawable.invalidateSelf();
        return boundsDrawable;
    }
}
