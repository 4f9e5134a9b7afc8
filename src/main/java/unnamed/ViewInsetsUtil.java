package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class ViewInsetsUtil {
    public static i33 getRootInsets(View view) {
        WindowInsets rootWindowInsets = view.getRootWindowInsets();
        if (rootWindowInsets == null) {
            return null;
        }
        i33 insets = i33.h(rootWindowInsets, null);
        insets.a.p(insets);
        insets.a.d(view.getRootView());
        return insets;
    }

    public static void applyScrollIndicators(View rootView, int mask, int additionalMask) {
        rootView.setScrollIndicators(mask, additionalMask);
    }
}
