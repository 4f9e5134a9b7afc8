/*
 * Shows the feedback form as an AlertDialog built from dialog_feedback. Its texts sit in public
 * fields that the opener sets before showing it, and onSaveInstanceState and onCreate carry them
 * across recreation under fixed keys. onCreate runs before onCreateDialog, so the restored texts
 * and the new mail footer are in place when the views are filled. The send listener receives the
 * live Editable of the input, so it reads whatever is typed at the moment of the click.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The feedback dialog the rating dialog opens for a low star count: the user writes what to
 * improve and send ({@link FeedbackSendListener}) drafts a mail to {@link #emailAddress} with the
 * stars, the text and {@link #mailFooter} (app version, premium state, device). The close button
 * ({@link ClickHandler2} case 7, as a {@link SheetPresenter}) just closes it.
 */
public final class FeedbackDialogFragment extends DialogFragment implements SheetPresenter {
    /**
     * These start as empty strings, so a dialog shown without them set has a blank title, message
     * and hint rather than null text.
     */
    public String emailAddress = "";
    public String feedbackTitle = "";
    public String feedbackMessage = "";
    public String feedbackHint = "";
    /** The stars the user gave in the rating dialog. */
    public float rating;
    /** Facts about the app and device put under the feedback text. */
    public String mailFooter = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made again by the fragment manager (e.g. after a rotation): the texts come back from
        // the saved state.
        if (savedInstanceState != null) {
            // The keys must match the ones written in onSaveInstanceState. A missing key falls
            // back to an empty string, or to 0 for the rating.
            this.emailAddress = savedInstanceState.getString("email_feedback", "");
            this.feedbackTitle = savedInstanceState.getString("FEEDBACK_TITLE", "");
            this.feedbackMessage = savedInstanceState.getString("FEEDBACK_MSG", "");
            this.feedbackHint = savedInstanceState.getString("FEEDBACK_HINT", "");
            this.rating = savedInstanceState.getFloat("rating");
        }
        // Built outside the saved-state branch, so the footer is made afresh both on first
        // creation and after recreation, and it is never saved.
        this.mailFooter = AppCacheFiles.buildFeedbackHeader(requireContext(),
                EncryptedSettings.getInstance(requireContext()));
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with no parent because the view becomes the dialog's content through
        // builder.params.view.
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_feedback, null, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(this.feedbackTitle);
        ((TextView) view.findViewById(R.id.tvMessage)).setText(this.feedbackMessage);
        ((TextInputLayout) view.findViewById(R.id.text_input)).setHint(this.feedbackHint);
        EditText feedbackInput = view.findViewById(R.id.etFeedback);
        // The Editable itself is passed rather than a String snapshot, so the text typed later is
        // what gets sent.
        view.findViewById(R.id.bt_feedbackSend).setOnClickListener(
                new FeedbackSendListener(this, feedbackInput.getText(), view));
        // Passing this as the SheetPresenter routes the close click to toggle below.
        view.findViewById(R.id.ivClose).setOnClickListener(new ClickHandler2(7, this));
        AlertDialogBuilder builder = new AlertDialogBuilder(requireContext(), 0);
        // The view is set directly on the builder's params before create, so it becomes the
        // dialog's content.
        builder.params.view = view;
        // Only the close button or a sent mail ends it, not a touch outside.
        setCancelable(false);
        return builder.create();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the same keys that onCreate reads. The footer is left out because onCreate
        // rebuilds it.
        outState.putString("email_feedback", this.emailAddress);
        outState.putString("FEEDBACK_TITLE", this.feedbackTitle);
        outState.putString("FEEDBACK_MSG", this.feedbackMessage);
        outState.putString("FEEDBACK_HINT", this.feedbackHint);
        outState.putFloat("rating", this.rating);
    }

    /** Closes the dialog (the close button). */
    @Override
    public final void toggle(boolean animate, boolean fromUser) {
        // Both arguments are ignored, so any call closes the dialog.
        dismiss();
    }
}
