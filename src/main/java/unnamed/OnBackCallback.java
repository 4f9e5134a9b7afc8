/*
 * A Runnable that the template intro screen posts with a delay; run touches the activity only for
 * kind 0, and only while the activity is neither finishing nor destroyed, since the delay can
 * outlast the screen.
 */
package unnamed;

import com.galvenix.purchaseorderapp.ui.po.customize.templates.SelectTemplateIntroActivity;

/**
 * Posted by the first-template screen half a second after its pages are set up (kind 0): by
 * then the pager has settled on its first page, so the pro badge is drawn for the template shown.
 */
public final class OnBackCallback implements Runnable {
    public final SelectTemplateIntroActivity activity;
    public final int kind;

    public OnBackCallback(SelectTemplateIntroActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0 && !activity.isFinishing() && !activity.isDestroyed()) {
            activity.updateProgressVisibility();
        }
    }
}
