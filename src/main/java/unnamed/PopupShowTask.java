/*
 * Runs one of two deferred steps on a shared popup host. Kind 0 applies a panel state for each bit
 * set in pendingFlags, then clears pendingFlags and pendingShow. Any other kind shows the popup
 * window, and then either fades the content in or shows it fully opaque at once.
 */
package unnamed;

import android.view.View;

public final class PopupShowTask implements Runnable {
    public final int kind;
    public final PopupHost host;

    public PopupShowTask(PopupHost popupHost, int i) {
        this.kind = i;
        this.host = popupHost;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        PopupHost host = this.host;
        switch (i) {
            case 0:
                // Each bit is tested on its own, so both states can be applied in one run, in this
                // order.
                if ((host.pendingFlags & 1) != 0) {
                    host.setPanelState(0);
                }
                if ((host.pendingFlags & 4096) != 0) {
                    host.setPanelState(108);
                }
                host.pendingShow = false;
                host.pendingFlags = 0;
                return;
            default:
                host.popupWindow.showAtLocation(host.contentView, 55, 0, 0);
                // Any running animator is cancelled before a new fade starts on the same content
                // view.
                WeakViewAnimator weakViewAnimator = host.currentAnimator;
                if (weakViewAnimator != null) {
                    weakViewAnimator.cancelAnimation();
                }
                if (host.animateIn) {
                    View view = host.anchorView;
                    // A fade happens only when animateIn is set and the anchor is laid out. In
                    // every other case the content becomes opaque and visible immediately.
                    if (view != null && view.isLaidOut()) {
                        host.contentView.setAlpha(0.0f);
                        WeakViewAnimator alpha = ViewAnimators.animate(host.contentView);
                        alpha.setAlpha(1.0f);
                        host.currentAnimator = alpha;
                        alpha.setListener2(new PopupAnimationListener(0, this));
                        return;
                    }
                }
                host.contentView.setAlpha(1.0f);
                host.contentView.setVisibility(View.VISIBLE);
                return;
        }
    }
}
