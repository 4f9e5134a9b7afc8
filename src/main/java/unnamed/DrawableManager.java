/*
 * Lazily creates one shared instance under the class lock and loads drawables by resource id
 * through AppCompatResources, which can inflate vector drawables on older Android versions.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/** Loads drawables (vector ones included) the way AppCompat does; one shared instance. */
public final class DrawableManager {
    private static DrawableManager instance;

    public static synchronized DrawableManager getInstance() {
        if (instance == null) {
            instance = new DrawableManager();
        }
        return instance;
    }

    public final Drawable getDrawable(Context context, int drawableRes) {
        return AppCompatResources.getDrawable(context, drawableRes);
    }
}
