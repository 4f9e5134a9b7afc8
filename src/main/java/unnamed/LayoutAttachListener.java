/*
 * Waits for a FrameLayout to receive a parent. Each layout change checks for one, and once the
 * parent is present the listener unregisters itself and hands the pending listener to the adapter.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

public final class LayoutAttachListener implements View.OnLayoutChangeListener {

  public final TemplatePagerAdapter host;
  public final FrameLayout view;
  public final PendingAttachListener listener;

  public LayoutAttachListener(
          TemplatePagerAdapter host,
          FrameLayout view,
          PendingAttachListener listener) {
    this.host = host;
    this.view = view;
    this.listener = listener;
  }

  @Override
  public final void onLayoutChange(
      View v, int left, int top, int right,
      int bottom, int oldLeft, int oldTop,
      int oldRight, int oldBottom) {
    if (view.getParent() != null) {
      // Removing itself first makes attachPending run at most once for this listener.
      view.removeOnLayoutChangeListener(this);
      host.attachPending(listener);
    }
  }

}
