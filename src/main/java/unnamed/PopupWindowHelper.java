/*
 * Static wrappers that pass epicenter bounds and the clip-to-screen flag straight to PopupWindow's
 * own setters.
 */
package unnamed;

import android.graphics.Rect;
import android.widget.PopupWindow;

public abstract class PopupWindowHelper {

    public static void applyEpicenterBounds(PopupWindow popupWindow, Rect epicenterBounds) {
        popupWindow.setEpicenterBounds(epicenterBounds);
    }

    public static void applyClippedToScreen(PopupWindow popupWindow, boolean isClippedToScreen) {
        popupWindow.setIsClippedToScreen(isClippedToScreen);
    }
}
