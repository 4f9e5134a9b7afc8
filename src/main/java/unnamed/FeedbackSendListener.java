/*
 * Click handler for the feedback dialog's send button. When the feedback text is non-empty, it
 * builds a mailto SENDTO intent addressed to the presenter's emailAddress. The intent carries a
 * subject made from the app name and a body holding the star rating, the text and mailFooter. It
 * starts the intent only if some activity can handle it, then dismisses the dialog. Empty text on
 * the send button shows an error on the text input layout and leaves the dialog open.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.view.View;

import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FeedbackSendListener implements View.OnClickListener {
    public final FeedbackDialogFragment presenter;

    public final Editable feedbackText;

    public final View rootView;

    /**
     * The three references are kept as given and read again on each click, so the text is whatever
     * the Editable holds at click time.
     */
    public FeedbackSendListener(FeedbackDialogFragment presenter, Editable editable, View rootView) {
        this.presenter=presenter;
        this.feedbackText=editable;
        this.rootView=rootView;
    }

    @Override
    public final void onClick(View v) {
        CharSequence queryText= this.feedbackText;
        int length;
        // A null Editable counts as length 0, which takes the same path as empty text.
        if (queryText != null) {
            length = this.feedbackText.length();
        } else {
            length = 0;
        }
        if (length > 0) {
            Intent feedbackIntent = new Intent("android.intent.action.SENDTO");
            feedbackIntent.setData(Uri.parse("mailto:"));
            String[] stringArray;
            stringArray = new String[]{this.presenter.emailAddress};
            feedbackIntent.putExtra("android.intent.extra.EMAIL", stringArray);
            Intent mailIntent = feedbackIntent;
            FeedbackDialogFragment subjectPresenter = this.presenter;
            String subject = subjectPresenter.getString(R.string.app_name) + " App Rating...!";
            feedbackIntent.putExtra("android.intent.extra.SUBJECT", subject);
            FeedbackDialogFragment bodyPresenter = this.presenter;
            String body = "Stars: " + bodyPresenter.rating + "\n\nFeedback: " + this.feedbackText + "\n\n" +  bodyPresenter.mailFooter;
            feedbackIntent.putExtra("android.intent.extra.TEXT", body);
            // The mail activity starts only when the intent resolves. When no mail app is
            // installed nothing is sent, but the dialog is still dismissed below.
            if (this.presenter.requireContext().getPackageManager().resolveActivity(mailIntent, 0) != null) {
                this.presenter.startActivity(mailIntent);
            }
        } else if (v.getId() == R.id.bt_feedbackSend) {
            View rootView = this.rootView;
            View mutatedView = (View)rootView.findViewById(R.id.text_input);
            ((TextInputLayout)mutatedView).setError(this.presenter.getString(R.string.please_enter_at_least_10_characters));
            // The early return keeps the dialog open so the user can correct the input.
            return;
        }
        FeedbackDialogFragment presenter = this.presenter;
        presenter.dismiss();
    }
}
