/*
 * Once the view attaches to a window, unregisters itself so it runs only once, then asks the view
 * to reapply window insets.
 */
package unnamed;

import android.view.View;

public final class AttachInsetsListener implements View.OnAttachStateChangeListener {
    @Override
    public final void onViewAttachedToWindow(View view) {
        view.removeOnAttachStateChangeListener(this);
        view.requestApplyInsets();
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
    }
}
