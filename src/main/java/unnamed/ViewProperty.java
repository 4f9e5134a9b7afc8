/*
 * Adapts one of six View properties to the dynamic-animation property interface, chosen by an
 * integer type. The type selects alpha for 0, scaleX for 1, scaleY for 2, rotation for 3,
 * rotationX for 4, and rotationY for any other value.
 */
package unnamed;

import android.view.View;

public final class ViewProperty extends androidx.dynamicanimation.animation.FloatPropertyCompat {
    public final int type;

    public ViewProperty(int type) {
        // The property name embeds the type, so type 3 is named "viewProperty3".
        super("viewProperty" + type);
        this.type = type;
    }

    @Override
    public final float getValue(Object object) {
        // The object must be a View, or the cast throws ClassCastException.
        switch(this.type) {
            case 0: {
                return ((View)object).getAlpha();
            }
            case 1: {
                return ((View)object).getScaleX();
            }
            case 2: {
                return ((View)object).getScaleY();
            }
            case 3: {
                return ((View)object).getRotation();
            }
            case 4: {
                return ((View)object).getRotationX();
            }
            // Any type outside 0 to 4, including negatives, falls through to rotationY.
            default: {
                return ((View)object).getRotationY();
            }
        }
    }

    @Override
    public final void setValue(Object object, float f) {
        switch(this.type) {
            case 0: {
                ((View)object).setAlpha(f);
                return;
            }
            case 1: {
                ((View)object).setScaleX(f);
                return;
            }
            case 2: {
                ((View)object).setScaleY(f);
                return;
            }
            case 3: {
                ((View)object).setRotation(f);
                return;
            }
            case 4: {
                ((View)object).setRotationX(f);
                return;
            }
            // Mirrors getValue's default, so an unrecognized type still reads and writes the same
            // property.
            default: {
                ((View)object).setRotationY(f);
            }
        }
    }
}
