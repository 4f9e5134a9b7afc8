package unnamed;

import android.widget.RatingBar;

import com.google.android.material.button.MaterialButton;

/**
 * The star bar of the rating dialog: keeps the chosen stars in the dialog and lets the send
 * button work (full colour) only once at least one star is chosen.
 */
public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final RatingDialogFragment dialog;
    public final MaterialButton sendButton;

    public RatingChangeListener(RatingDialogFragment dialog, MaterialButton sendButton) {
        this.dialog = dialog;
        this.sendButton = sendButton;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        this.dialog.rating = rating;
        boolean chosen = rating > 0.0F;
        this.sendButton.setEnabled(chosen);
        this.sendButton.setAlpha(chosen ? 1.0f : 0.5f);
    }
}
