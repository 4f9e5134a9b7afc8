package unnamed;

import android.view.View;

/**
 * The rating dialog's buttons; kind 0 is close, 1 is send. Send with four or five stars opens the
 * app's store page, with fewer the feedback dialog; either way the rating prompt is not offered
 * again (show_rate_dialog_again = false) and the rating dialog closes. Close only closes it: the
 * launch count starts again, so the prompt comes back after more launches.
 */
public final class RatingClickListener implements View.OnClickListener {
    /** Fewest stars that lead to the store page instead of the feedback dialog. */
    public static final float STORE_MIN_STARS = 4.0F;

    public final RatingDialogFragment dialog;
    public final int kind;

    public RatingClickListener(RatingDialogFragment dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        RatingDialogFragment dialog = this.dialog;
        if (this.kind == 0) {
            dialog.dismiss();
            return;
        }
        float stars = dialog.rating;
        // No star chosen yet: the send button is greyed out and does nothing.
        if (stars <= 0.0F) {
            return;
        }
        PreferenceHelper.getDefaultPreferences(dialog.requireContext()).edit()
                .putBoolean("show_rate_dialog_again", false).apply();
        if (stars >= STORE_MIN_STARS) {
            dialog.openPlayStore();
        } else {
            dialog.showFeedbackDialog(dialog.requireActivity(), stars);
        }
        dialog.dismiss();
    }
}
