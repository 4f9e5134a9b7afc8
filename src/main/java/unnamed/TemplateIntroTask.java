/*
 * A Runnable posted for the intro screen whose kind picks the work; only kind 1 does anything
 * here.
 */
package unnamed;

import com.galvenix.purchaseorderapp.ui.po.customize.templates.SelectTemplateIntroActivity;

/**
 * Main-thread work of the first-template screen. Kind 1: the premium state may have changed (the
 * store reported purchases), so the pro badge of the chosen template is drawn again.
 */
public final class TemplateIntroTask implements Runnable {
    public final SelectTemplateIntroActivity activity;
    public final int kind;

    public TemplateIntroTask(SelectTemplateIntroActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Skipped when the view binding is not set or the activity is destroyed, because a posted
        // task can run after the screen is gone.
        if (kind == 1 && activity.binding != null && !activity.isDestroyed()) {
            activity.updateProgressVisibility();
        }
    }
}
