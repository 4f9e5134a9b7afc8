/*
 * Holds auto-size settings for one TextView and cleans lists of preset sizes. The context is taken
 * from the view once, at construction.
 */
package unnamed;

import android.content.Context;
import android.graphics.RectF;
import android.os.Build;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;

public final class AutoSizeTextHelper {
    public final Context context;
    public int sizeMode = 0;
    public float minTextSize = -1.0f;
    public float maxTextSize = -1.0f;
    public float stepSize = -1.0f;
    public int[] presetSizes = new int[0];
    public boolean autoSizeEnabled = false;
    public final TextView textView;

    static {
        new RectF();
        new ConcurrentHashMap<>();
    }

    public AutoSizeTextHelper(TextView textView) {
        this.textView = textView;
        this.context = textView.getContext();
    }

    /**
     * Sorts the array in place, then keeps each positive size once. The binarySearch works because
     * the kept list grows in sorted order. Example: {12, -1, 12, 8} sorts to {-1, 8, 12, 12} and
     * yields {8, 12}. An array that loses nothing, an empty one included, is returned itself, now
     * sorted.
     */
    public static int[] sanitizeSizes(int[] iArr) {
        int length = iArr.length;
        if (length != 0) {
            Arrays.sort(iArr);
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < length; i++) {
                int i2 = iArr[i];
                if (i2 > 0 && Collections.binarySearch(arrayList, Integer.valueOf(i2)) < 0) {
                    arrayList.add(Integer.valueOf(i2));
                }
            }
            if (length != arrayList.size()) {
                int size = arrayList.size();
                int[] iArr2 = new int[size];
                for (int i3 = 0; i3 < size; i3++) {
                    iArr2[i3] = ((Integer) arrayList.get(i3)).intValue();
                }
                return iArr2;
            }
        }
        return iArr;
    }

    /**
     * True for any view that is not an AppCompatEditText, plain TextViews included.
     */
    public final boolean isNotEditText() {
        return !(this.textView instanceof AppCompatEditText);
    }
}
