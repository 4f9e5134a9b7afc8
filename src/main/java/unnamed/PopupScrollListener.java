/*
 * Makes the drop-down popup resize as soon as the user starts a touch scroll in its list. This
 * happens only when the popup's input method mode is not INPUT_METHOD_NOT_NEEDED and it has
 * content. Any pending resize callback is cancelled first, so the resize runs now rather than
 * twice.
 */
package unnamed;

import android.widget.AbsListView;
import android.widget.PopupWindow;

public final class PopupScrollListener implements AbsListView.OnScrollListener {
    public final DropDownPopup popup;

    public PopupScrollListener(DropDownPopup dropDownPopup) {
        this.popup = dropDownPopup;
    }

    @Override
    public final void onScroll(AbsListView absListView, int i, int i2, int i3) {
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int i) {
        if (i == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
            PopupWindow popupWindow = this.popup.popupWindow;
            if (popupWindow.getInputMethodMode() != PopupWindow.INPUT_METHOD_NOT_NEEDED && popupWindow.getContentView() != null) {
                this.popup.handler.removeCallbacks(this.popup.resizePopupRunnable);
                this.popup.resizePopupRunnable.run();
            }
        }
    }
}
