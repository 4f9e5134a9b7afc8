package unnamed;

import com.galvenix.purchaseordermaker.pogenerator.R;

/**
 * The attributes a color state list item is read with, in the order ColorStateListInflater indexes
 * them: 0 android:color, 1 android:alpha, 2 android:lStar, 3 alpha, 4 lStar (ascending ids, as
 * obtainAttributes needs).
 */
public final class ColorStateListAttrs {
    public static final int[] attrs = {android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar, R.attr.alpha, R.attr.lStar};

    private ColorStateListAttrs() {
    }
}
