package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class ViewInsetsUtil {
    public static androidx.core.view.WindowInsetsCompat getRootInsets(View view) {
        WindowInsets rootWindowInsets = view.getRootWindowInsets();
        if (rootWindowInsets == null) {
            return null;
        }
        // The compat wrapper takes the root insets and root view bounds from the attached view.
        androidx.core.view.WindowInsetsCompat insets = androidx.core.view.WindowInsetsCompat.toWindowInsetsCompat(rootWindowInsets, view);
        return insets;
    }

    public static void applyScrollIndicators(View rootView, int mask, int additionalMask) {
        rootView.setScrollIndicators(mask, additionalMask);
    }
}
