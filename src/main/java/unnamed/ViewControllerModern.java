/*
 * Shows or hides the input method for the stored view through its window insets controller. That
 * controller is null while the view is not attached to a window, and then both calls do nothing.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import androidx.annotation.RequiresApi;

/**
 * Shows and hides the soft keyboard for a view through the window insets controller (Android 11
 * and newer). Kind 9 is the keyboard controller.
 */
@RequiresApi(30)
public final class ViewControllerModern {
    public final int kind;
    public View view;

    public ViewControllerModern(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    public void show() {
        WindowInsetsController controller = view.getWindowInsetsController();
        if (controller != null) {
            controller.show(WindowInsets.Type.ime());
        }
    }

    public void hide() {
        WindowInsetsController controller = view.getWindowInsetsController();
        if (controller != null && Build.VERSION.SDK_INT >= 30) {
            controller.hide(WindowInsets.Type.ime());
        }
    }
}
